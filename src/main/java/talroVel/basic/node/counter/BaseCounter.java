/*
 * Supplies the shared time bookkeeping for counters. Elapsed time grows through addTime or is
 * replaced through setTime, and isExpired and getOverflow compare it with duration, where a
 * negative duration means no end. The stopped flag is separate from this and is set only by stop.
 */
package talroVel.basic.node.counter;

import talroVel.basic.node.modifier.Finishable;

public abstract class BaseCounter implements Counter, Finishable
{
    protected float elapsed = 0.0f; // 从开始到现在经过的时间
    protected float duration = -1.0f; // 持续时间，< 0：无限
    

    //for Finishable
    private boolean stopped = false; // 停止

    // 共同行为: 设置持续时间
    public void setDuration(float duration)
    {
        this.duration = duration;
    }

    // 共同行为:调整计数时间
    @Override
    public void addTime(float elapsed)
    {
        this.elapsed += elapsed;
    }

    // 共同行为：重置计数
    @Override
    public void reset()
    {
        // Clears elapsed only, so a stopped counter stays finished.
        elapsed = 0;
    }

    @Override
    public void setTime(float elapsed)
    {
        this.elapsed = elapsed;
    }

    // 实现Finishable接口
    @Override
    public final boolean isFinished()
    {
        // Reports only whether stop() was called, not elapsed time; see isExpired.
        return stopped;
    }

    // 实现Counter接口
    @Override
    public final boolean isExpired()
    {
        // With duration 0 the counter is expired at once; with duration 2 and elapsed 2.5 it is
        // expired and getOverflow returns 0.5.
        if (duration < 0 || elapsed < duration)
        {
            return false;
        }

        return true;
    }

    @Override
    public final float getOverflow()
    {
        if (duration < 0)
        {
            return Float.NEGATIVE_INFINITY;
        }

        return elapsed - duration;
    }

    @Override
    public final float getDuration()
    {
        return duration;
    }

    // 停止计数器
    public final void stop()
    {
        stopped = true;
    }
}

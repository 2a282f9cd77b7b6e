/*
 * Maps elapsed time to a value between start and end. One pass lasts passDuration, the loop mode
 * decides what happens after it, and an optional Interpolator reshapes the fraction of the pass.
 * inverseDuration and delta are cached at construction, so getValue only multiplies.
 */
package talroVel.basic.node.counter;

import android.view.animation.Interpolator;

/**
 * 表示插值计数值
 */
public class InterpolatedCounter extends BaseCounter
{
    private float passDuration = 1.0f; // 持续时间（不含循环）
    private float startValue = 0.0f;// 计数初始值
    private float endValue = 0.0f;// 计数结束值
    private float delta = 0.0f;// 每单位时间的增量

    private LoopMode loopMode = null; // 循环方式：循环、往返、停住、无限
    private float inverseDuration;// 1/passDuration
    private Interpolator interpolator = null;// 插值方式

    /**
     * passDuration is one pass; duration is the total length used by isExpired. A passDuration of 0
     * makes inverseDuration infinite.
     */
    public InterpolatedCounter(float start, float end, float passDuration, float duration, LoopMode loopMode, Interpolator interpolator)
    {
        elapsed = 0;

        this.startValue = start;
        this.endValue = end;
        this.passDuration = passDuration;
        this.duration = duration;
        this.loopMode = loopMode;
        this.interpolator = interpolator;

        // 缓存数据
        inverseDuration = 1f / this.passDuration;
        // For start 0, end 10 and passDuration 2, inverseDuration is 0.5 and delta is 5, so
        // elapsed 1 gives 5.
        delta = (this.endValue - this.startValue) * inverseDuration;
    }

    public final float getPassDuration()
    {
        return passDuration;
    }

    // 获得插值计数值
    public final float getValue()
    {
        float value;
        // 如果没有指定插值方式
        if (interpolator == null)
        {
            // 如果没有结束执行
            if (elapsed < passDuration)
            {
                value = startValue + elapsed * delta;
            }
            // 如果已经结束执行, 判断是否有循环方式
            else
            {
                if (loopMode == LoopMode.LOOP || loopMode == LoopMode.RELOOP)
                {
                    // LOOP and RELOOP fold the pass count into 0..1. With the numbers above,
                    // elapsed 3 is 1.5 passes and gives 5 under either mode, while elapsed 2.5
                    // gives 2.5 with LOOP and 7.5 with RELOOP.
                    float factor = loopMode.convert(elapsed * inverseDuration);
                    value = startValue + factor * (endValue - startValue);
                }
                else
                {
                    // STAY, ENDLESS and a null mode all hold the end value once the first pass is
                    // over.
                    value = endValue;
                }
            }
        }
        // 指定插值方式
        else
        {
            // 如果有循环方式
            if (loopMode == LoopMode.LOOP || loopMode == LoopMode.RELOOP)
            {
                // The interpolator is applied to the folded fraction, so each pass of a loop is
                // reshaped the same way.
                float factor = interpolator.getInterpolation(loopMode.convert(elapsed * inverseDuration));
                value = startValue + factor * (endValue - startValue);
            }
            // 如果没有循环方式
            else
            {
                float factor;

                // 还没有执行完第一次循环
                if (elapsed < passDuration)
                {
                    factor = interpolator.getInterpolation(elapsed * inverseDuration);
                }
                // 已经执行完第一次循环
                else
                {
                    // Past the first pass, the interpolated value at 1 is held; it equals endValue
                    // only if the interpolator maps 1 to 1.
                    factor = interpolator.getInterpolation(1);
                }
                value = startValue + factor * (endValue - startValue);
            }
        }

        return value;
    }
}

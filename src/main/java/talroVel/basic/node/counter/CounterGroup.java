/*
 * Groups child counters under one BaseCounter time. It sums the child durations when built and
 * keeps an iterator over the children, which reset rebuilds. addTime records the previous elapsed
 * value in lastTime before advancing, and setTime only moves time forward.
 */
package talroVel.basic.node.counter;

import talroVel.basic.collection.ObjectIterator;
import talroVel.basic.collection.ObjectList;

public class CounterGroup extends BaseCounter
{
    protected float lastTime; // 上次的计数时间值
    protected ObjectIterator iterator; // 子计数器迭代器
    

    private ObjectList children = new ObjectList();// 子计数器Pool(<Counter>)

    private float finiteDuration = 0; // 有限子计数器总时长, -1: 含无限子计数器
    private float totalDuration = 0; // 有限+无限
    private int endlessCount = 0;// 无限个数
    private int childIndex = 0;

    public CounterGroup(float duration, Counter...counters)
    {
        this.iterator = children.iterator();
        this.setDuration(duration);
        for (int i = 0;i< counters.length;i++)
        {
            Counter counter = counters[i];
        
            children.add(counter);
            float t = counter.getDuration();
            // A child duration of 0 or less counts as endless and sets finiteDuration to -1 for
            // good, while totalDuration sums only positive durations; children of 2, -1 and 3 give
            // total 5, finite -1 and one endless.
            if (t > 0)
            {
                totalDuration += t;
                if (finiteDuration >= 0) finiteDuration += t;
            }
            else
            {
                finiteDuration = -1;
                endlessCount++;
            }

        }
        
        iterator.next();
        
        
    }
    

    @Override
    public final void addTime(float elapsed2)
    {
        lastTime = elapsed;
        super.addTime(elapsed2);
    }

    // 重载BaseCounter, 重置所有子计数器
    @Override
    public void reset()
    {
        super.reset();
        lastTime = 0;
        
        iterator = children.iterator();
        
        
        while (iterator.hasNext())
        {
            ((Counter)iterator.next()).reset();
        }
        iterator.next();
    }

    @Override
    public final void setTime(float elapsed2)
    {
        // Earlier or equal times are ignored: from elapsed 2, setTime(5) adds 3 and sets lastTime
        // to 2, while setTime(1) does nothing.
        float dt = elapsed2 - elapsed;
        if (dt > 0)
        {
            addTime(dt);
        }
    }
}

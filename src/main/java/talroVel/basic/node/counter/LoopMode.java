/*
 * Converts a pass count, such as elapsed time divided by one pass length, into a position within
 * the pass according to the mode.
 */
package talroVel.basic.node.counter;

/**
 * 循环方式：循环、往返、停住、无限
 * 
 */
public enum LoopMode
{
    // from 0 to n, repeat
    // 0 -> 1  0 -> 1
    LOOP, // 循环
    // from 0 to n, then back from n to 0
    // 0 -> 1  1 -> 0
    RELOOP, // 往返，然后从终点到起点
    STAY, // 停住
    ENDLESS; // 无限
    
    // 按循环方式换算计数进度
    public final float convert(float value)
    {
        switch (this)
        {
            default:
                value = 0;
                break;

            case ENDLESS:
                break;

            case STAY:
                if (value > 1) value = 1;
                break;

            case LOOP:
                value -= (int)value;
                break;

            case RELOOP:
                // The whole number of passes decides the direction: 1.3 has v 1, which is odd, so
                // it maps to 2 minus 1.3, or 0.7; 2.3 has v 2, which is even, so it maps to 0.3.
                int v = (int)value;
                if ((v & 1) != 0)
                {
                    value = ++v - value;
                }
                else
                {
                    value -= v;
                }
                break;
        }
        return value;
    }
}

package talroVel.basic.node.counter;

/**
 * 计数器
 */
public interface Counter
{
    void addTime(float time);

    float getDuration(); // 周期, <0，无限

    boolean isExpired(); // 计数是否完成

    /**
     * Time past the end; negative infinity when endless.
     */
    float getOverflow();// 已运行的溢出时间

    void reset(); // 重置;

    void setTime(float time);
}

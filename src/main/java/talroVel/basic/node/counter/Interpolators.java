package talroVel.basic.node.counter;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Provide various standard interpolators for animations. 获取各种加速、减速算法
 */
public final class Interpolators
{
    /**
     * An interpolator where the rate of change starts and ends slowly but accelerates through the middle.
     */
    public static final Interpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();

    /**
     * An interpolator where the rate of change starts out slowly and and then accelerates.
     */
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();

    /**
     * An interpolator where the change starts backward then flings forward.
     */
    public static final Interpolator ANTICIPATE = new AnticipateInterpolator();

    /**
     * An interpolator where the change starts backward then flings forward and overshoots the target value and finally goes back to the final value.
     */
    private static Interpolator ANTICIPATE_OVERSHOOT = new AnticipateOvershootInterpolator();

    /**
     * An interpolator where the change bounces at the end.
     */
    public static final Interpolator BOUNCE = new BounceInterpolator();

    /**
     * An interpolator where the animation repeats for a specific number of cycles.
     */
    private static Interpolator CYCLE = new CycleInterpolator(1f);

    /**
     * An interpolator where the rate of change starts out quickly and and then decelerates.
     */
    private static Interpolator DECELERATE = new DecelerateInterpolator();

    /**
     * An interpolator where the rate of change is constant.
     */
    public static final Interpolator LINEAR = new LinearInterpolator();

    /**
     * An interpolator where the change flings forward and overshoots the last value then comes back.
     */
    private static Interpolator OVERSHOOT = new OvershootInterpolator();

    // 程序员自定义加速算法: 减速曲线
    public static final Interpolator CUSTOM = new DecelerateInterpolator();
}

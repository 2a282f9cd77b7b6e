/*
 * Returns a uniform random float between min and max on each call. If the two bounds are equal, it
 * returns min with no random draw.
 */
package talroVel.basic.node.particle;

import talroVel.extend.RandomHelper;

/**
 * 在范围内取随机值
 * 
 */
public final class RandomizedValue extends RangedValue {
    public RandomizedValue(float min, float max) {
	super(min, max, 1);
    }

    /**
     * z is never read; this form only selects mode 0.
     */
    public RandomizedValue(float min, float max, byte z) {
	super(min, max, 0);
    }

    @Override
    public final float getValue() {
	if (min == max) {
	    return min;
	}
	return min + (max - min) * RandomHelper.nextFloat();
    }
}

/*
 * Static helpers over one Random, seeded from the clock and shared by all callers.
 */
package talroVel.extend;

import java.util.Random;

public final class RandomHelper {

	private static Random random;
	
	static {
		random = new Random(System.currentTimeMillis());
	}
	
	public static final float nextFloat() {
		return random.nextFloat();
	}
	
	/**
	 * Result lies in [startV, endV).
	 */
	public static final float nextFloat(float endV, float startV) {
		return random.nextFloat() * (endV - startV) + startV;
	}
	
	public static final int nextInt(final int maxValue) {
		// Float rounding can push the product up to maxValue; the check pulls it back so the
		// result stays in 0 to maxValue-1.
		int l = (int)(random.nextFloat() * maxValue);
		return (l == maxValue) ? l-1 : l;
	}
	
}

package talroVel.basic.node.counter;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows to a stop.
 */
public final class CustomInterpolator implements Interpolator {

	@Override
	public final float getInterpolation(float input) {
		return input * (2 - input);
	}
}

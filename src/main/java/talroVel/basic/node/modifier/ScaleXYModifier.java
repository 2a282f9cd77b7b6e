/*
 * Scales a node on both axes from one shared counter, so the x and y scales always reach their
 * targets at the same moment.
 */
package talroVel.basic.node.modifier;

import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;

public final class ScaleXYModifier extends BaseModifier {

	/**
	 * Start scales and their total change; apply maps the counter's 0 to 1 value through them.
	 */
	private float deltaX, startX, deltaY, startY;

	public ScaleXYModifier(float fromX, float toX, float fromY, float toY, float duration, float interval, Interpolator interpolator) {
		// The counter runs 0 to 1 and the two scales are mixed in apply; e.g. x from 0 to 1.2 at
		// value 0.25 gives 0.3.
		super(0, 1, duration, interval, null, interpolator);
		startX = fromX;
		deltaX = toX - fromX;
		startY = fromY;
		deltaY = toY - fromY;
	}

	@Override
	public final void apply(ElfBasicNode el) {
		float value = getValue();
		// Both axes are set in one call.
		el.setScale(startX + deltaX*value, startY + deltaY*value);
	}

}

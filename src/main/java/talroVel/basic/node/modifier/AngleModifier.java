/*
 * A modifier that turns a node by writing the interpolated counter value straight into its
 * rotation each time it is applied.
 */
package talroVel.basic.node.modifier;

import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;

public final class AngleModifier extends BaseModifier {

	/**
	 * No loop mode; the value from `from` to `to` is set directly as the node's rotation.
	 */
	public AngleModifier(float from, float to, float duration, float interval, Interpolator interpolator) {
		super(from, to, duration, interval, null, interpolator);
	}

	@Override
	public final void apply(ElfBasicNode el) {
		float value = getValue();
		// The rotation is replaced, not added to.
		el.setRotation(value);
	}

}

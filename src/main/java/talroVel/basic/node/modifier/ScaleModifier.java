/*
 * Scales a node uniformly by setting its scale to the counter's current value on each apply, so
 * from and to are the start and end scale factors.
 */
package talroVel.basic.node.modifier;

import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.LoopMode;

public final class ScaleModifier extends BaseModifier {

	public ScaleModifier(float from, float to, float duration, float interval, LoopMode loop, Interpolator interpolator) {
		super(from, to, duration, interval, loop, interpolator);
	}

	@Override
	public final void apply(ElfBasicNode el) {
		float value = getValue();
		el.setScale(value);
	}

}

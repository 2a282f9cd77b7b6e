/*
 * Sets a node's rotation directly from a counter that runs from 0 to 1 over a duration of 600.
 */
package talroVel.basic.node.modifier;

import talroVel.basic.node.ElfBasicNode;

public final class RotationModifier extends BaseModifier {

	public RotationModifier() {
		super(0, 1, 600, 600, null, null);
	}

	@Override
	public final void apply(ElfBasicNode el) {
		float value = getValue();
		el.setRotation(value);
	}

}

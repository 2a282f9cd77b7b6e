/*
 * A modifier that changes nothing while it runs, then detaches the node before running the end
 * listener.
 */
package talroVel.basic.node.modifier;

import talroVel.basic.node.ElfBasicNode;

public final class EndActionModifier extends BaseModifier {

	public EndActionModifier(float duration) {
		super(0, 1, duration, duration, null, null);
	}

	@Override
	public final void onEnd(ElfBasicNode el) {
		el.detach();
		super.onEnd(el);
	}

	@Override
	public final void apply(ElfBasicNode el) {
		// do nothing
	}

}

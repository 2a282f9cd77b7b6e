/*
 * Contract for a counter that applies its value to a node, reports completion and can be reset.
 */
package talroVel.basic.node.modifier;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.Counter;

public interface Modifier extends Counter, Finishable {

	public void apply(ElfBasicNode el);
	public void onEnd(ElfBasicNode el);
	public boolean isDone();
	public void finish();
	@Override
	public void reset();
}

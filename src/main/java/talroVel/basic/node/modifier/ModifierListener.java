/*
 * Callback that receives the node when a modifier ends.
 */
package talroVel.basic.node.modifier;

import talroVel.basic.node.ElfBasicNode;

public interface ModifierListener {
	public void accept(ElfBasicNode eb);
}

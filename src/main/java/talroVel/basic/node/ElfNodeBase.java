/*
 * A concrete node that adds nothing to ElfBasicNode and only passes its parent and ordinal up to
 * it.
 */
package talroVel.basic.node;

import talroVel.basic.ordinal.ElfOrdinal;

/**
 * The plain node; the constructor does not attach it. ordinal may be null.
 */
public class ElfNodeBase extends ElfBasicNode {

	public ElfNodeBase(ElfBasicNode parent, ElfOrdinal ordinal) {
		super(parent, ordinal);
	}
}

/*
 * Marker node: the constructor passes parent and ordinal to the base and sets its frame, leaving
 * attachment to the caller.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

/**
 * Marker left where the ball landed.
 */
public final class ArrowNode extends ElfNodeBase {
	public ArrowNode(GameLayer owner, ElfBasicNode parent, ElfOrdinal ordinal) {
		super(parent, ordinal);
		setFrame(130);
	}
}

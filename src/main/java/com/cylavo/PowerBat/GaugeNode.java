package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.button.ButtonNode;
import talroVel.basic.ordinal.ElfOrdinal;

public final class GaugeNode extends ButtonNode {

	/**
	 * Click sound is enabled for every gauge at construction.
	 */
	public GaugeNode(ElfBasicNode pNode, ElfOrdinal pOrdinal, int renderId) {
		super(pNode, pOrdinal, renderId);
		enableClickSound();
	}
}

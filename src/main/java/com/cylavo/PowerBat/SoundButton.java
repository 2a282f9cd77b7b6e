/*
 * A ButtonNode whose constructor passes its arguments straight to ButtonNode and then turns click
 * sounds on, so every instance plays them.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.button.ButtonNode;
import talroVel.basic.ordinal.ElfOrdinal;

public final class SoundButton extends ButtonNode {

	/**
	 * Click sound is enabled for every button at construction.
	 */
	public SoundButton(ElfBasicNode pNode, ElfOrdinal pOrdinal, int index) {
		super(pNode, pOrdinal, index);
		enableClickSound();
	}
}

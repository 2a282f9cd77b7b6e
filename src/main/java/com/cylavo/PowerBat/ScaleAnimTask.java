/*
 * Runnable that adds a pulse to batSlot0: a ModifierSequence with repeat count -1 that scales from
 * 1 to 1.1 and back, each half over 500. Each run adds another sequence, with no clearing first.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.ModifierSequence;
import talroVel.basic.node.modifier.ScaleXYModifier;

final class ScaleAnimTask implements Runnable {
	private IntroLoadCallback owner;
	
	ScaleAnimTask(IntroLoadCallback introLoadCallback) {
		owner = introLoadCallback;
	}
	
	@Override
	public final void run() {
		owner.owner.batSlot0.addModifier(new ModifierSequence(-1, new ScaleXYModifier(1f, 1.1f, 1f, 1.1f, 500f, 500f, Interpolators.ACCELERATE_DECELERATE), new ScaleXYModifier(1.1f, 1f, 1.1f, 1f, 500f, 500f, Interpolators.ACCELERATE)));
	}
}

/*
 * Finish callback that recycles a single contact particle emitter in place, so the same emitter
 * can play again.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.NodeListener;
import talroVel.basic.node.particle.ParticleEmitter;

final class ContactEffectFinishListener implements NodeListener{

	private ContactEffectFactory owner;
	private final ParticleEmitter node;

	ContactEffectFinishListener(ContactEffectFactory owner, ParticleEmitter node){
		this.owner = owner;
		this.node = node;
	}

	/**
	 * Works on the emitter captured at construction, not on pNode, so each emitter is paired with
	 * its own listener.
	 */
	@Override
	public final void onFinish(ElfBasicNode pNode) {
		// Empties, rewinds, then resumes the emitter when it finishes, so it starts again from no
		// particles.
		node.clear();
		node.reset();
		node.resume();
	}
}

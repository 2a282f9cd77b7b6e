/*
 * Builds pooled contact particle emitters for the game layer. Each emitter is persistent, ended by
 * a 1000 end-action modifier and returned to the layer's scheduler pool. It stays inactive until
 * the pool hands it out.
 */
package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.node.modifier.EndActionModifier;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.basic.pool.PoolItem;
import talroVel.basic.pool.PoolItemFactory;

final class ContactEffectFactory implements PoolItemFactory {

	private GameLayer owner;
	
	ContactEffectFactory(GameLayer owner) {
		this.owner = owner;
	}
	
	@Override
	public final PoolItem create() {
		ParticleEmitter particleEmitter = new ParticleEmitter(owner, ElfType.FOREGROUND_ALWAYS, 
				"particle/contact.plist", 454);
		particleEmitter.setPersistent();
		particleEmitter.addModifier(new EndActionModifier(1000));
		particleEmitter.setPool(owner.scheduler);
		particleEmitter.deactivate();
		
		particleEmitter.setFinishListener(new ContactEffectFinishListener(this, particleEmitter));
		
		return particleEmitter;
	}

}

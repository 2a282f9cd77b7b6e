/*
 * Ends a particle node once the modifier that carries its lifespan reports completion, by marking
 * the node finished. The render node it is given is held in a field.
 */
package talroVel.basic.node.particle;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.ModifierListener;

/**
 * 
 * 粒子发射器修饰器监听<br>
 * 
 */
final class ParticleLifeEndListener implements ModifierListener {
	private ParticleRenderNode renderNode;

	ParticleLifeEndListener(ParticleRenderNode renderNode) {
		this.renderNode = renderNode;
	}

	@Override
	public final void accept(ElfBasicNode node) {
		// Ends the particle when its property modifier, which carries the lifespan, completes.
		node.markFinished();
	}
}

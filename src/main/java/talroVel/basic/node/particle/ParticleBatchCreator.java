/*
 * Pool factory that builds render nodes tied to a single emitter, used by NodePool.fill to stock
 * that emitter's pool.
 */
package talroVel.basic.node.particle;

import talroVel.basic.util.PoolFactory;
import talroVel.basic.util.Poolable;

/**
 * 创建粒子节点
 * 
 */
final class ParticleBatchCreator implements PoolFactory {
	private ParticleEmitter emitter;

	ParticleBatchCreator(ParticleEmitter emitter) {
		this.emitter = emitter;
	}

	@Override
	public final Poolable createNode() {
		// The node's own constructor also releases it into the emitter's pool.
		return new ParticleRenderNode(emitter);
	}

}

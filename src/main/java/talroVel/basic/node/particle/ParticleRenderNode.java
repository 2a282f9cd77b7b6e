/*
 * One pooled particle. It adds a copy of the emitter's property template and of each shape
 * modifier, and attaches life-end and finish listeners. It starts inactive inside the emitter's
 * pool. emitParticle obtains and activates it, and EmitterFinishListener returns it to the pool.
 */
package talroVel.basic.node.particle;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.particle.motion.ParticleModifier;
import talroVel.basic.node.motion.ResettableModifier;

/**
 * 
 * 内建类,不允许外部使用,只能通过ParticleBatchCreator创建对象<br>
 * 在粒子生命结束后会被回收并reset,自己的修饰器全部重启<br>
 * 
 * 切记,最重要的一点是将渲染过的粒子事后添加至pool中,这样渲染过的粒子才会被重复利用<br>
 * 
 */
final class ParticleRenderNode extends ElfNodeBase {
	final ParticleEmitter emitter;
	public final ResettableModifier[] modules;

	public ParticleRenderNode(ParticleEmitter emitter) {
		super(emitter, null);
		this.emitter = emitter;
		// Adds copy() of the shared template, not the template itself.
		ParticleModifier properties = emitter.particleProperties.copy();
		// 添加结束监听
		properties.setListener(new ParticleLifeEndListener(this));
		setFrame(emitter.textureId);
		addModifier(properties);
		// 放入外形修饰器
		modules = new ResettableModifier[emitter.modifiers.length];
		for (int i = 0; i < emitter.modifiers.length; i++) {
			// Kept in modules so emitParticle can set each one's origin.
			modules[i] = emitter.modifiers[i].copy();
			addModifier(modules[i]);
		}
		setFinishListener(new EmitterFinishListener(this));
		// Starts inactive and waiting in the emitter's pool until emitParticle obtains and
		// activates it.
		deactivate();
		setBlendMode(ElfBasicNode.BlendMode.ACTIVLE);
		setPool(emitter.pool);
		// Releasing the node here is what stocks the pool during NodePool.fill.
		emitter.pool.release(this);
	}
}

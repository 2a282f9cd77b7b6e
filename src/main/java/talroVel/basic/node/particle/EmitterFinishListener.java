/*
 * Recycles a particle node when its life ends so the pool can hand it out again. It returns the
 * node, lowers the emitter's live count so the next update emits a replacement, resets the node,
 * and restarts each modifier.
 */
package talroVel.basic.node.particle;

import talroVel.basic.collection.ElfIterator;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.NodeListener;
import talroVel.basic.node.motion.ResettableModifier;

/**
 * 
 * 粒子生命周期结束监听<br>
 * 这里对粒子进行回收
 * 
 */
final class EmitterFinishListener implements NodeListener {
	private ParticleRenderNode renderNode;

	EmitterFinishListener(ParticleRenderNode renderNode) {
		this.renderNode = renderNode;
	}

	@Override
	public final void onFinish(ElfBasicNode node) {
		node.recycle();
		// The count drops on the emitter that owns this listener's render node, not one looked up
		// from the node passed in.
		renderNode.emitter.particleCount--;
		node.reset();
		// Restarts every modifier so a reused particle starts from its first frame.
		ElfIterator iterator = node.getModifiers().iterator(true);
		while (iterator.hasNext()) {
			((ResettableModifier) iterator.next()).restart();
		}
	}

}

package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.NodeListener;

final class NodeUpdateListener implements NodeListener {

	NodeUpdateListener(ScoreEffectFactory pScoreEffectFactory) {
		m_scoreEffectFactory = pScoreEffectFactory;
	}

	private ScoreEffectFactory m_scoreEffectFactory;

	@Override
	public final void onUpdate(ElfBasicNode pNode) {
		// Restarts the effect node's end action, so the pooled score effect can play again.
		pNode.reset();
	}

}

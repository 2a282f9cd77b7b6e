package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.NodeVisitor;

final class NodeUpdateListener implements NodeVisitor {

	NodeUpdateListener(ScoreEffectFactory pScoreEffectFactory) {
		m_scoreEffectFactory = pScoreEffectFactory;
	}

	private ScoreEffectFactory m_scoreEffectFactory;

	@Override
	public final void visit(ElfBasicNode pNode) {
		// Position is advanced before the frame on every visited node.
		pNode.updatePosition();
		pNode.updateFrame();
	}

}

/*
 * Finish callback for a score effect: it keeps the effect's label, since onFinish receives only
 * the effect node, and hands that label back once the effect ends.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.NodeListener;
import talroVel.basic.node.extend.BitmapText;

final class ScoreEffectFinishListener implements NodeListener {

	ScoreEffectFinishListener(ScoreEffectFactory pScoreEffectFactory, BitmapText pLabel) {
		m_scoreEffectFactory = pScoreEffectFactory;
		m_label = pLabel;
	}

	private ScoreEffectFactory m_scoreEffectFactory;
	private final BitmapText m_label;

	@Override
	public final void onFinish(ElfBasicNode pNode) {
		// Restarts the effect node's end action, so the pooled score effect can play again, and
		// gives its label back to the pool.
		pNode.reset();
		m_label.recycle();
	}

}

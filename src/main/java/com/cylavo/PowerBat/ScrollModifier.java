/*
 * Modifier over 800 whose apply drives a HudPanel from getValue and ignores the node it is given.
 * It sets the bar, rolls leftBall across, and keeps leftParticle's extent on the ball.
 */
package com.cylavo.PowerBat;

import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.BaseModifier;

final class ScrollModifier extends BaseModifier {
    private HudPanel owner;

    public ScrollModifier(HudPanel panel, float start, float end,
			Interpolator paramInterpolator) {
		super(start, end, 800f, 800f, null, paramInterpolator);
		owner = panel;
	}

	@Override
	public final void apply(ElfBasicNode node) {
        HudPanel.setBar(owner, getValue());
        // Value maps linearly to x: 0 gives -329, 0.5 gives 0 and 1 gives 329. Rotation grows by
        // 7600 per unit of value.
        owner.leftBall.setPosition(getValue() * 658f - 329f, 0f);
        owner.leftBall.setRotation(getValue() * 7600f);
        // Must follow the setPosition above, so the particle reads the ball's updated position.
        owner.leftParticle.getExtent().setPosition(owner.leftBall.getX(), owner.leftBall.getY());
    }
}

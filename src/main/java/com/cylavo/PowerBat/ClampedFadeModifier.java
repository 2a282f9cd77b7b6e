/*
 * Bezier move modifier with a 1500 duration. After the base apply moves the node, it copies the
 * node's x onto batSlot2 of the owner's owner, capped at 250.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.BezierModifier;

final class ClampedFadeModifier extends BezierModifier {
	private IntroLoadCallback owner;
	
	ClampedFadeModifier(final IntroLoadCallback menuScene, Interpolator paramInterpolator, PointF... points) {
		super(1500f, 1500f, null, paramInterpolator, points);
		owner = menuScene;
	}
	
	@Override
	public final void apply(final ElfBasicNode node) {
		super.apply(node);
		// Caps the mirrored x at 250: a node at x 300 leaves batSlot2 at 250, and a node at x 120
		// puts it at 120.
		if (node.getX() <= 250f)
			owner.owner.batSlot2.setX(node.getX());
		else
			owner.owner.batSlot2.setX(250f);
	}
}

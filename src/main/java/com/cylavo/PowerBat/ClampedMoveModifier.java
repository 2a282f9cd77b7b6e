/*
 * Bezier move modifier with a 1300 duration. After each apply, it mirrors the animated node's x
 * onto batSlot1 of the owner's owner, never past 127.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.BezierModifier;

final class ClampedMoveModifier extends BezierModifier {
	private IntroLoadCallback owner;
	
	ClampedMoveModifier(IntroLoadCallback menuScene, Interpolator paramInterpolator, PointF... points) {
		super(1300f, 1300f, null, paramInterpolator, points);
		owner = menuScene;
	}
	
	@Override
	public final void apply(ElfBasicNode node) {
		super.apply(node);
		// Caps at 127: a node at x 90 puts batSlot1 at 90, and a node at x 400 puts it at 127.
		if (node.getX() <= 127f)
			owner.owner.batSlot1.setX(node.getX());
		else
			owner.owner.batSlot1.setX(127f);
	}
}

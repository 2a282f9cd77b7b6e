/*
 * Places eight child nodes at anchor points taken from a ShopScene and restyles them from this
 * node's x coordinate whenever it is moved, rotated or rescaled. updateChildScales splits the x
 * axis into bands bounded by -anchorBk.x + levelOffsetB for each anchor; inside a band the child
 * whose bound is being left fades out while the next fades in, each change spread over 160 units
 * (half of 320). Every other child is held at alpha 0.5 and scale 0.8. Anchors and offset are read
 * from the scene on every update, so changes to them apply at the next move.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

final class ScaleWaveNode extends ElfNodeBase {

	public ScaleWaveNode(ShopScene pGameScene, ElfBasicNode pParent, ElfOrdinal pOrdinal) {
		super(pParent, pOrdinal);
		
		// Set before the children exist; updateChildScales needs this field and all eight
		// children, so the overridden setters below must not run on this node until the
		// constructor returns.
		gameScene = pGameScene;

		// 创建子节点
		b0 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b1 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b2 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b3 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b4 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b5 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b6 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		b7 = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);

		// Frames and positions are given to all eight children before any of them is attached.
		b0.setFrame(176);
		b1.setFrame(257);
		b2.setFrame(226);
		b3.setFrame(205);
		b4.setFrame(247);
		b5.setFrame(225);
		b6.setFrame(202);
		b7.setFrame(218);

		// The cast needs each anchor to be a PointF; the same anchors' x values also bound the
		// fade bands, so moving an anchor shifts both a child's place and the x range where it is
		// highlighted.
		b0.setPosition((PointF) pGameScene.anchorB0);
		b1.setPosition((PointF) pGameScene.anchorB1);
		b2.setPosition((PointF) pGameScene.anchorB2);
		b3.setPosition((PointF) pGameScene.anchorB3);
		b4.setPosition((PointF) pGameScene.anchorB4);
		b5.setPosition((PointF) pGameScene.anchorB5);
		b6.setPosition((PointF) pGameScene.anchorB6);
		b7.setPosition((PointF) pGameScene.anchorB7);

		b0.attach();
		b1.attach();
		b2.attach();
		b3.attach();
		b4.attach();
		b5.attach();
		b6.attach();
		b7.attach();
	}

	/**
	 * Supplies anchorB0 to anchorB7 and levelOffsetB, read afresh on each updateChildScales call.
	 */
	private ShopScene gameScene;

	// 节点

	private ElfNodeBase b0;
	private ElfNodeBase b1;
	private ElfNodeBase b2;
	private ElfNodeBase b3;
	private ElfNodeBase b4;
	private ElfNodeBase b5;
	private ElfNodeBase b6;
	private ElfNodeBase b7;

	// 子节点大小变换

	private void updateChildScales(final float rx) {

		// Branches are tried in order and the first match wins. Bounds rise from b0's to b7's, so
		// a middle band can hold any x only when the earlier anchor's x is greater than the next
		// one's. This first band spans the 160 units just below b0's bound and lifts b0 from alpha
		// 0.5, scale 0.8 to 1 and 1.
		if (rx > -gameScene.anchorB0.x - 320f / 2 + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB0.x + gameScene.levelOffsetB) {

			// tmp1 runs from 0 at the lower bound to 1 at b0's bound, so at exactly rx =
			// -anchorB0.x + levelOffsetB b0 is fully shown, and the next band starts from that
			// same look.
			final float tmp1 = (rx - (-gameScene.anchorB0.x - 320f / 2 + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f + 0.5f * tmp1);
			b0.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);
			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);
			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);
			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);
			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);
			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);
			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB0.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB1.x + gameScene.levelOffsetB) {

			// tmp1 counts from b0's bound in units of 160, so it reaches 1 at b1's bound only when
			// the two anchors are 160 apart; a wider gap carries it past 1. Example: levelOffsetB
			// 0, anchorB0.x 0, anchorB1.x -160, rx 80 gives tmp1 0.5, so b0 and b1 both get alpha
			// 0.75 and scale 0.9.
			final float tmp1 = (rx - (-gameScene.anchorB0.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b0.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b1.setAlpha(0.5f + 0.5f * tmp1);
			b1.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);
			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);
			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);
			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);
			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);
			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB1.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB2.x + gameScene.levelOffsetB) {

			// Same crossfade moved one child on: b1 falls back toward 0.5 and 0.8 while b2 rises;
			// the later branches repeat this for each following pair.
			final float tmp1 = (rx - (-gameScene.anchorB1.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b1.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b2.setAlpha(0.5f + 0.5f * tmp1);
			b2.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);
			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);
			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);
			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);
			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB2.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB3.x + gameScene.levelOffsetB) {

			final float tmp1 = (rx - (-gameScene.anchorB2.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b2.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b3.setAlpha(0.5f + 0.5f * tmp1);
			b3.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);
			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);
			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);
			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB3.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB4.x + gameScene.levelOffsetB) {

			final float tmp1 = (rx - (-gameScene.anchorB3.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);

			b3.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b3.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b4.setAlpha(0.5f + 0.5f * tmp1);
			b4.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);
			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);
			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB4.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB5.x + gameScene.levelOffsetB) {

			final float tmp1 = (rx - (-gameScene.anchorB4.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);

			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);

			b4.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b4.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b5.setAlpha(0.5f + 0.5f * tmp1);
			b5.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);
			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB5.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB6.x + gameScene.levelOffsetB) {

			final float tmp1 = (rx - (-gameScene.anchorB5.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);

			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);

			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);

			b5.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b5.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b6.setAlpha(0.5f + 0.5f * tmp1);
			b6.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);

			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		} else if (rx > -gameScene.anchorB6.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB7.x + gameScene.levelOffsetB) {

			final float tmp1 = (rx - (-gameScene.anchorB6.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);

			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);

			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);

			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);

			b6.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b6.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));

			b7.setAlpha(0.5f + 0.5f * tmp1);
			b7.setScale(0.8f + 0.2f * tmp1, 0.8f + 0.2f * tmp1);
		} else if (rx > -gameScene.anchorB7.x + gameScene.levelOffsetB
				&& rx <= -gameScene.anchorB7.x + 320f / 2 + gameScene.levelOffsetB) {

			// Past b7's bound only b7 fades back, over a final 160 units, mirroring the first
			// band.
			final float tmp1 = (rx - (-gameScene.anchorB7.x + gameScene.levelOffsetB))
					/ (320f / 2);

			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);

			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);

			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);

			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);

			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);

			b7.setAlpha(0.5f + 0.5f * (1f - tmp1));
			b7.setScale(0.8f + 0.2f * (1f - tmp1), 0.8f + 0.2f * (1f - tmp1));
		} else {

			// Reached below the first band, above the last, or wherever the anchor order leaves x
			// uncovered; all eight children take the resting alpha 0.5 and scale 0.8.
			b0.setAlpha(0.5f);
			b0.setScale(0.8f, 0.8f);

			b1.setAlpha(0.5f);
			b1.setScale(0.8f, 0.8f);

			b2.setAlpha(0.5f);
			b2.setScale(0.8f, 0.8f);

			b3.setAlpha(0.5f);
			b3.setScale(0.8f, 0.8f);

			b4.setAlpha(0.5f);
			b4.setScale(0.8f, 0.8f);

			b5.setAlpha(0.5f);
			b5.setScale(0.8f, 0.8f);

			b6.setAlpha(0.5f);
			b6.setScale(0.8f, 0.8f);

			b7.setAlpha(0.5f);
			b7.setScale(0.8f, 0.8f);
		}
	}

	// 响应移动变化

	@Override
	public final void setPosition(float x, float y) {

		// The base call runs first so getX() already returns the new x when the children are
		// restyled.
		super.setPosition(x, y);

		updateChildScales(getX());
	}

	@Override
	public final void setRotation(float r) {

		// Rotation plays no part in the band arithmetic; the children are simply restyled from the
		// current x.
		super.setRotation(r);

		updateChildScales(getX());
	}

	@Override
	public final void moveBy(float x, float y) {

		// moveBy shifts x relatively, but the band lookup uses the resulting absolute x from
		// getX().
		super.moveBy(x, y);

		updateChildScales(getX());
	}

	@Override
	public final void setScale(float o) {

		// This node's own scale is not used in the bands; the call only refreshes the children
		// from the current x.
		super.setScale(o);

		updateChildScales(getX());
	}

	@Override
	public final void setScaleX(float scaleX) {

		super.setScaleX(scaleX);

		updateChildScales(getX());
	}

	@Override
	public final void setScaleY(float scaleY) {

		super.setScaleY(scaleY);

		updateChildScales(getX());
	}

}

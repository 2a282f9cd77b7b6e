/*
 * Runnable that slides the middle bat slot, batSlot5, along y=-23 from x=127 to x=800 using a
 * BezierModifier with accelerate-decelerate easing.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

/**
 * 中间bat滑动任务
 * 
 */
final class SlideMidRunnable implements Runnable {

	private MainGame owner;

	SlideMidRunnable(MainGame main) {
		owner = main;
	}

	@Override
	public final void run() {
		// Middle Bat Slide
		owner.batSlot5.addModifier(new BezierModifier(1300, 1300, null,
				Interpolators.ACCELERATE_DECELERATE, new PointF(127, -23), new PointF(
						800, -23)));
	}

}

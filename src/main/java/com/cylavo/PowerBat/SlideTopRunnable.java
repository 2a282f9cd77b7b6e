/*
 * Runnable that slides the top bat slot, batSlot6, along y=-154 from x=250 to x=800 using a
 * BezierModifier with accelerate-decelerate easing.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

/**
 * 上面bat滑动任务
 * 
 */
final class SlideTopRunnable implements Runnable {

	private MainGame owner;

	SlideTopRunnable(MainGame main) {
		owner = main;
	}

	@Override
	public final void run() {
		// Up Bat Slide
		owner.batSlot6.addModifier(new BezierModifier(1300, 1300, null,
				Interpolators.ACCELERATE_DECELERATE, new PointF(250, -154), new PointF(
						800, -154)));
	}

}

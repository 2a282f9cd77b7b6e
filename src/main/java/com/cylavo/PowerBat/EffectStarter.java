/*
 * Runnable that, when run, moves the main game's first bat slot along a Bezier path through (127,
 * -23) and (800, -23), with accelerate-decelerate easing.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

final class EffectStarter implements Runnable {

	private MainGame controller;

	EffectStarter(MainGame controller) {
		this.controller = controller;
	}
	
	public final void run() {
    	this.controller.batSlot1.addModifier(new BezierModifier(1300, 1300, null, Interpolators.ACCELERATE_DECELERATE, 
    			new PointF(127, -23), new PointF(800, -23)));
	}
	
}

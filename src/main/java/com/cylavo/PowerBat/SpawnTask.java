/*
 * When run, it adds a Bezier modifier to the host's batSlot5 node with accelerate-decelerate
 * easing. The modifier moves from (800, -23) to (127, -23), so only x changes.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;

final class SpawnTask implements Runnable{
	
	private MainGame host;
	
	SpawnTask(MainGame host){
		this.host = host;
	}
	
	@Override
	public final void run() {
		host.batSlot5.addModifier(new 
			BezierModifier(1300f ,1300f, null, Interpolators.ACCELERATE_DECELERATE,
			new PointF(800f ,-23f), new PointF(127f, -23f)
		));
	}
}

/*
 * Runnable holding one obstacle; running it switches that obstacle's Box2D body to DynamicBody, so
 * gravity and forces act on it.
 */
package com.cylavo.PowerBat;

import com.badlogic.gdx.physics.box2d.BodyDef;

import com.cylavo.obstacle.Obstacle;

/**
 * Lets a hit plane or satellite fall: its body turns dynamic on the obstacle's next update, after
 * the world step, since a locked world ignores the change.
 */
final class FallTask implements Runnable {
	private Obstacle obstacle;

	FallTask(Obstacle obstacle) {
		this.obstacle = obstacle;
	}

	@Override
	public final void run() {
		obstacle.getBody().setType(BodyDef.BodyType.DynamicBody);
	}
}

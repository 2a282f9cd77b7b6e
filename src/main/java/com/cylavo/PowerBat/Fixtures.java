/*
 * Sets up shared physics settings and shapes for the game's bodies. Each fixture is built with
 * AndEngine's PhysicsFactory from density, elasticity, friction, sensor flag, category bits, mask
 * bits and group index. The public fixtures are static and meant to be reused across bodies. Both
 * shape methods return the inherited createCircleShape().
 */
package com.cylavo.PowerBat;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

import talroVel.physics.PhysicsShapes;

public final class Fixtures extends PhysicsShapes {
	
	/**
	 * Category 1 with mask 7 collides with categories 1, 2 and 4. Box2D also checks the other
	 * fixture's mask, so the pairing must agree both ways.
	 */
	public static final FixtureDef bouncyFixture = 
			PhysicsFactory.createFixtureDef(2000, 0.3f, 100000, false, (short) 1, (short) 7, (short) 0);
	/**
	 * Category 2 with mask 3 collides only with categories 1 and 2.
	 */
	private static FixtureDef pinFixture = 
			PhysicsFactory.createFixtureDef(1, 1f, 0.0f, false, (short) 2, (short) 3, (short) 0);
	/**
	 * Category 4 with mask 1 meets only category 1, so it never touches category 2 fixtures.
	 */
	private static FixtureDef ballFixture2 = 
			PhysicsFactory.createFixtureDef(1, 1f, 0.0f, false, (short) 4, (short) 1, (short) 0);
	public static final FixtureDef denseFixture = 
			PhysicsFactory.createFixtureDef(2000, 0.3f, 1f, false, (short) 1, (short) 7, (short) 0);
	public final static FixtureDef heavyFixture2 =
			PhysicsFactory.createFixtureDef(2000, 0.6f, 2.0f, false, (short) 1, (short) 7, (short) 0);
	public static final FixtureDef lightFixture = 
			PhysicsFactory.createFixtureDef(1, 0.2f, 10f, false, (short) 2, (short) 3, (short) 0); 
	private static FixtureDef paddleFixture = 
			PhysicsFactory.createFixtureDef(1, 0.91f, 0.5f, false, (short) 2, (short) 3, (short) 0);
	public final static FixtureDef sensorFixture2 =
			PhysicsFactory.createFixtureDef(1, 0.91f, 0.5f, true, (short) 1, (short) 7, (short) 0);
	
	// The ball's shape: a circle
	public static Shape ballDef() {
		return createCircleShape();
	}
	
	// A coin's shape: a circle
	public static Shape coinShape() {
		return createCircleShape();
	}
}

package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Stand-in for AndEngine's Box2D extension factory (not served by any registry here): builds a
 * gdx {@link FixtureDef} from the values the game passes.
 */
public final class PhysicsFactory {

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction,
			boolean isSensor, short categoryBits, short maskBits, short groupIndex) {
		FixtureDef def = new FixtureDef();
		def.density = density;
		def.restitution = elasticity;
		def.friction = friction;
		def.isSensor = isSensor;
		def.filter.categoryBits = categoryBits;
		def.filter.maskBits = maskBits;
		def.filter.groupIndex = groupIndex;
		return def;
	}
}

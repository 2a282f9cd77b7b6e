package talroVel.physics;

import android.util.FloatMath;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;

import talroVel.basic.ordinal.ElfOrdinal;

/**
* The PhysicsStaticBody class wraps a Box2D static body.
*/
public final class PhysicsStaticBody extends PhysicsBody {

	/**
	 * Construct a static body with no fixtures; the fixture definition alone is not added.
	 */
	public PhysicsStaticBody(PhysicsWorld world, ElfOrdinal ordinal, FixtureDef fixtureDef) {
    	super(world, ordinal, fixtureDef, null, BodyDef.BodyType.StaticBody);
    }
	
    public final void addSlopeFixture(FixtureDef fixtureDef) {
    	final float deltaY = 2000f - 2000f;
    	// atan2(0, -16000) is pi, so the angle is 180 degrees. The length is sqrt(16000² / 4) =
    	// 8000 pixels of half-extent.
    	final float rampAngle = (float)Math.atan2(deltaY, 7000f - 23000f) * MathUtils.radiansToDegrees;
    	final float rampLength = FloatMath.sqrt((16000f * 16000f) / 4f);
    	final Shape ramp = PhysicsShapes.createRampShape(rampLength, rampAngle);
    	// Works both before and after onCreate, since addFixture covers both cases.
    	super.addFixture(fixtureDef, ramp);
    }
}

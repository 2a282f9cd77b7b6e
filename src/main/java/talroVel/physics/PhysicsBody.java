package talroVel.physics;

import android.graphics.PointF;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

/**
 * The PhysicsBody class wraps a pure Box2D body.
 */
public class PhysicsBody extends ElfNodeBase {
	
	private ArrayList fixtureDefs;
	private ArrayList shapes;
    private PhysicsWorld world;
	private BodyDef.BodyType bodyType;
	private Body body;
	private boolean syncEnabled = true;
	private Vector2 pendingLinearVelocity = null;
	private Float pendingAngularVelocity = null;
	private boolean bodyActive = true;
	private boolean fixedRotation = false;

	public PhysicsBody(PhysicsWorld world, ElfOrdinal ordinal, FixtureDef fixtureDef, Shape shape, BodyDef.BodyType bodyType) {
    	super(world, ordinal);
        this.world = world;
        this.bodyType = bodyType;
        this.fixtureDefs = new ArrayList();
        this.shapes = new ArrayList();
        // A fixture is queued only when both the definition and the shape are given.
        if (fixtureDef != null && shape != null) {
        	this.fixtureDefs.add(fixtureDef);
        	this.shapes.add(shape);
        }
    }

	/**
	 * Set the transform of the body in body coordinates from the node's
	 * world coordinates.
	 */
	private final void syncTransform() {
		if (this.body != null) {
            // Pixels become meters and degrees become radians, negated because node rotation and
            // body angle turn in opposite directions. Does nothing before onCreate has made the
            // body.
            this.body.setTransform(
            		new Vector2(
            				this.getX() * PhysicsShapes.metersPerPixel, 
            				this.getY() * PhysicsShapes.metersPerPixel),
            		-this.getRotation() * 0.017453294f);
		}
	}
	
	@Override
	public final void onDispose() {
		super.onDispose();
		
		// destroy the body's fixtures and drop the pending fixture definitions and shapes
		if (this.body != null) {
			final Array<Fixture> fixtures = this.body.getFixtureList();
			// Iterates from the end because destroying a fixture removes it from the body's
			// fixture list.
			for (int i = fixtures.size; i > 0; i -= 1) {
				final Fixture fixture = fixtures.get(i - 1);
				this.body.destroyFixture(fixture);
			}
			this.fixtureDefs.clear();
			this.shapes.clear();
		}
	}
	
	/**
	 * Copies the body's position and rotation to the node.
	 */
	@Override
	public void update(float dt) {
		super.update(dt);
        if (this.syncEnabled && this.body != null) {
            final Vector2 bodyPosition = this.body.getPosition();
            // This is the inverse of syncTransform, but it uses pixelScale. PhysicsWorld sets
            // pixelScale to the same value as pixelsPerMeter. While sync is on, the body
            // overwrites the node's position and rotation on every update.
            final float x = bodyPosition.x * PhysicsShapes.pixelScale;
            final float y = bodyPosition.y * PhysicsShapes.pixelScale;
            final float degrees = -this.body.getAngle() * MathUtils.radiansToDegrees;
            // The super setters are used so the values are not written back to the body.
            super.setPosition(x, y);
            super.setRotation(degrees);
        }
	}
	
	/**
	 * Set the node position, and then move the body to it.
	 */
	@Override
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		this.syncTransform();
	}
	
	/**
	 * Set the node position, and then move the body to it.
	 */
	@Override
	public final void setPosition(PointF p) {
		super.setPosition(p);
		this.syncTransform();		
	}
	
	/**
	 * Adds a fixture and shape to the fixturedefs-shapes list, which {@link #onCreate()} uses.
	 * If the body has been created, they are also attached to it at once.
	 */
	protected final void addFixture(FixtureDef fixtureDef, Shape shape) {
		if (fixtureDef != null && shape != null) {	
			this.fixtureDefs.add(fixtureDef);
			this.shapes.add(shape);
			if (this.body != null) {
				final float previousX = this.getX();
				final float previousY = this.getY();
				final float previousRotation = this.getRotation();
				// The body is moved to the origin with zero rotation while the fixture is
				// attached, then put back at the node's transform.
				super.setPosition(0f, 0f);
				super.setRotation(0f);
	            this.syncTransform();
	            fixtureDef.shape = shape;
	            this.body.createFixture(fixtureDef);
	            // The shape is disposed after use, so a Shape handed in must not be given to any
	            // body again.
	            fixtureDef.shape.dispose();
	            super.setPosition(previousX, previousY);
	            super.setRotation(previousRotation);
	    		this.syncTransform();				
			}
		}
	}
	
	@Override
	public final void setX(float x) {
		super.setX(x);
		this.syncTransform();
	}
	
	/**
	 * A scale change only resyncs position and rotation; fixture shapes are not rescaled.
	 */
	@Override
	public final void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		this.syncTransform();
	}
	
	@Override
	public final void setY(float y) {
		super.setY(y);
		this.syncTransform();
	}
	
	@Override
	public final void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		this.syncTransform();
	}
	
	@Override
	public final void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		this.syncTransform();
	}
	
	/**
	 * Return the underlying LibGDX physics body. For specialty methods.
	 */
	public final Body getBody() {
		return this.body;
	}
		
    @Override
    public final void setRotation(float rotation) {
        super.setRotation(rotation);
        this.syncTransform();
    }

    /**
     * Set the body's linear velocity (x and y).
     */
	public final void setLinearVelocity(float x, float y) {
		if (this.body != null) {
			this.body.setLinearVelocity(new Vector2(x, y));
			this.pendingLinearVelocity = null;
		} else {
			this.pendingLinearVelocity = new Vector2(x, y);
		}
	}

    /**
     * Return the body's linear velocity vector.
     */
	public final Vector2 getLinearVelocity() {
		Vector2 velocity = null;
		// A new vector is returned on each call, so callers may change it. Returns null until the
		// body exists.
		if (this.body == null) {
			velocity = null;
		} else {
			velocity = new Vector2();
			Vector2 t = this.body.getLinearVelocity();
			velocity.x = t.x;
			velocity.y = t.y;
		}
		return velocity;
	}

    /**
     * Set the body's angular velocity (in degrees).
     */
	public final void setAngularVelocity(float omega) {
		if (this.body != null) {
			this.body.setAngularVelocity(0.017453294f * omega);
			this.pendingAngularVelocity = null;
		} else {
			// Stored in radians, ready to pass straight to the body in onCreate.
			this.pendingAngularVelocity = omega * 0.017453294f;
		}
	}
			
	/**
	 * Creates the body now rather than on attach.
	 */
	public final void createBody() {
		onCreate();
	}

	/**
	 * A body moved by its node every frame: kinematic. Call it before the body is created.
	 */
	public final void makeMovable() {
		this.bodyType = BodyDef.BodyType.KinematicBody;
	}

	/**
	 * The body does not rotate. Call it before the body is created.
	 */
	public final void fixRotation() {
		this.fixedRotation = true;
	}

	/**
	 * An inactive body takes no part in the simulation or in contacts.
	 */
	public final void setActive(boolean active) {
		this.bodyActive = active;
		if (this.body != null) {
			this.body.setActive(active);
		}
	}

	/**
	 * Creates the body, once: by createBody or by the first attach.
	 */
	@Override
	public final void onCreate() {
		if (this.body != null) {
			super.onCreate();
			return;
		}
        final BodyDef def = new BodyDef();
        def.type = this.bodyType;
        def.active = this.bodyActive;
        def.fixedRotation = this.fixedRotation;
        this.body = this.world.getWorld().createBody(def);	
        final int count = this.fixtureDefs.size();
        // Each queued fixture is attached with the same origin-and-restore sequence as addFixture.
        for (int i = 0; i < count; i+= 1) {
	        final FixtureDef fixtureDef = (FixtureDef)this.fixtureDefs.get(i);
	        final Shape shape = (Shape)this.shapes.get(i);
	        final float previousX = this.getX();
			final float previousY = this.getY();
			final float previousRotation = this.getRotation();
			super.setPosition(0f, 0f);
			super.setRotation(0f);
            this.syncTransform();
            fixtureDef.shape = shape;
            this.body.createFixture(fixtureDef);
            fixtureDef.shape.dispose();
            super.setPosition(previousX, previousY);
            super.setRotation(previousRotation);
    		this.syncTransform();
		}
        this.shapes.clear();
        this.fixtureDefs.clear();
        // Velocities set before creation are applied once the fixtures exist, then cleared.
        if (this.pendingLinearVelocity != null) {
        	this.body.setLinearVelocity(this.pendingLinearVelocity);
        	this.pendingLinearVelocity = null;
        }
        if (this.pendingAngularVelocity != null) {
        	this.body.setAngularVelocity(this.pendingAngularVelocity);
        	this.pendingAngularVelocity = null;
        }
        super.onCreate();
	}
	
	@Override
	public final void onRemove() {
		if (this.body != null) {
			// destroyBody runs only while the world still lists this node as a child. The
			// reference is dropped either way, so later transform calls do nothing and the
			// velocity setters store pending values.
			if (this.world.hasChild(this)) {
				this.world.getWorld().destroyBody(this.body);
			}
		}
		this.body = null;
		super.onRemove();
	}
}

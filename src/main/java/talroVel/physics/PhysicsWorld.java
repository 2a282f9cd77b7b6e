package talroVel.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

/*
 * A node that owns the Box2D world and sets the pixel scale of the physics shapes in the constructor.
 * Steps the world with a fixed step in the overridden #update().
 */
public class PhysicsWorld extends ElfNodeBase {
		
	private int velocityIterations = 8;
	private int positionIterations = 8;	
	private float timeScale = 1.0f;
	private final World world;
    private boolean simulating = true;
    private float accumulator = 0f;

	public PhysicsWorld(ElfBasicNode parent, ElfOrdinal ordinal) {
		
		super(parent, ordinal);
	    final Vector2 gravity = new Vector2(0, -10.0f);
	    this.world = new World(gravity, false);
	    // These statics are shared, so every shape and body created after this uses 42 pixels per
	    // meter, whichever world it belongs to.
	    PhysicsShapes.pixelsPerMeter = 42f;
	    PhysicsShapes.pixelScale = 42.0f;
	    PhysicsShapes.metersPerPixel = 1f / PhysicsShapes.pixelsPerMeter;
	}
		
	@Override
	public void update(float dt) {
		if (this.simulating) {
		    // With the 0.001 factor, an argument of 16 adds 0.016. That gives five steps of 0.003
		    // and keeps 0.001 for the next update.
		    this.accumulator += dt * 0.001f  * this.timeScale;
		     
		    final float stepSize = 0.003f;
		     
		    // consume the accumulated time in fixed steps, keeping the remainder for the next update
		    while(this.accumulator > stepSize) {
		        this.world.step(stepSize, 3, 2);
		        this.accumulator -= stepSize;
		    }
		}    
		super.update(dt);
	}
	
	@Override
	public final void reset() {
		super.reset();
		// Drops leftover time so that it is not simulated after a reset.
		this.accumulator = 0f;
	}

    public final World getWorld() {
    	return this.world;
    }
}

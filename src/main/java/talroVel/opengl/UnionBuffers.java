/*
 * Pooled Recyclable with a static ObjectPool set up with UnionBuffersFactory and a count of 10
 * when the class loads. recycle returns the instance to that pool.
 */
package talroVel.opengl;

import talroVel.basic.Logger;
import talroVel.basic.pool.ObjectPool;
import talroVel.basic.pool.Recyclable;

public final class UnionBuffers implements Recyclable {
	private boolean dirty = false;
	private boolean visible = false;
	private boolean locked = false;
	private float offsetX = -1, offsetY = -1;
	private static float[] emptyPositions;
	private static float[] emptyTexCoords;
	private static ObjectPool pool;
	// ---------------------------
	// test
	// ---------------------------
	private static int alive;

	// ---------------------------
	// pool
	// ---------------------------

	public final void recycle() {
		pool.recycle(this);
	}

	// ---------------------------
	// constructor
	// ---------------------------

	static {
		// The factory's obtain recycles new buffers into this field, so it is assigned before
		// pool.init is given the factory.
		pool = new ObjectPool();
		pool.init(new UnionBuffersFactory(), 10);
		emptyPositions = new float[] {};
		emptyTexCoords = new float[] {};
		alive = 0;
	}

	protected UnionBuffers() {
		super();
		alive++;
		Logger.debug("UnionBuffers:" + alive);
	}

}

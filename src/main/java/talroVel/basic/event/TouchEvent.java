/*
 * Events come from a static, lock-guarded pool. obtain reuses the last recycled instance or makes
 * a new one, set copies the MotionEvent's x, y and masked action as they are, and recycle returns
 * the event. A pooled event keeps its old values until set.
 */
package talroVel.basic.event;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * A pooled copy of a MotionEvent in game space: origin at the bottom left, y up. action holds the
 * MotionEvent action (0 down, 1 up, 2 move).
 */
public final class TouchEvent {
	private static final ArrayList pool = new ArrayList();
	public float x;
	public float y;
	public int action;

	public static TouchEvent obtain() {
		synchronized (pool) {
			return pool.isEmpty() ? new TouchEvent() : (TouchEvent) pool.remove(pool.size() - 1);
		}
	}

	public final void set(final MotionEvent event) {
		x = event.getX();
		y = event.getY();
		action = event.getActionMasked();
	}

	public final void recycle() {
		synchronized (pool) {
			pool.add(this);
		}
	}
}

/*
 * Instances are reused through one static pool guarded by its own lock. obtain, set and recycle
 * are package-private, so only the event package hands bindings out and takes them back. A
 * recycled binding keeps its old listener and priority until set overwrites them.
 */
package talroVel.basic.event;

import java.util.ArrayList;

import talroVel.basic.ordinal.ElfOrdinal;

/**
 * A pooled pair of a listener and the priority it was bound with.
 */
public final class TouchBinding {
	private static final ArrayList pool = new ArrayList();
	public TouchListener listener;
	public ElfOrdinal priority;

	static TouchBinding obtain() {
		synchronized (pool) {
			return pool.isEmpty() ? new TouchBinding() : (TouchBinding) pool.remove(pool.size() - 1);
		}
	}

	final void set(final TouchListener listener, final ElfOrdinal priority) {
		this.listener = listener;
		this.priority = priority;
	}

	final void recycle() {
		synchronized (pool) {
			pool.add(this);
		}
	}
}

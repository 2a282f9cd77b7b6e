/*
 * A stack of recycled objects that grows through a Factory whose obtain must call recycle on each
 * new object.
 */
package talroVel.basic.pool;

import java.util.ArrayList;

public final class ObjectPool {
	private final ArrayList items = new ArrayList();
	private Factory factory;

	/**
	 * The factory recycles each new object into this pool, so its result is not added again.
	 */
	public final void init(final Factory factory, final int count) {
		this.factory = factory;
		for (int i = 0; i < count; i++)
			factory.obtain();
	}

	public final Recyclable obtain() {
		// If the factory does not recycle what it creates, the list stays empty and the remove
		// below throws.
		if (items.isEmpty())
			factory.obtain();
		// Takes from the end of the list, so the most recently recycled object is reused first.
		return (Recyclable) items.remove(items.size() - 1);
	}

	public final void recycle(final Recyclable item) {
		// Duplicates are not checked, so an object recycled twice is handed out twice.
		items.add(item);
	}
}

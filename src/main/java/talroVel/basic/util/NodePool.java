/*
 * A last-in, first-out pool of Poolable objects that grows through the factory given to fill.
 * release checks for duplicates with a linear contains scan, so an object a factory has already
 * put in the pool is not added again.
 */
package talroVel.basic.util;

import java.util.ArrayList;

/**
 * Free objects waiting for reuse. A factory may put what it creates into the pool itself:
 * release ignores an object that is already here.
 */
public class NodePool {
	private final ArrayList items = new ArrayList();
	private PoolFactory factory;

	public final void fill(final PoolFactory factory, final int count) {
		this.factory = factory;
		// The factory is stored for obtain, so fill must be called before the pool is first
		// emptied.
		for (int i = 0; i < count; i++)
			release(factory.createNode());
	}

	/**
	 * An empty pool creates one more object with the factory given to fill.
	 */
	public Poolable obtain() {
		// Before fill the factory is null, so obtain on an empty pool throws here.
		if (items.isEmpty())
			release(factory.createNode());
		// The most recently released object is reused first.
		return (Poolable) items.remove(items.size() - 1);
	}

	public final void release(final Poolable item) {
		// contains scans the whole list, so each release takes longer as the pool grows.
		if (!items.contains(item))
			items.add(item);
	}
}

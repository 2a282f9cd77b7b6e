/*
 * Adapts the general NodePool to PoolItem objects. fill wraps a PoolItemFactory as a PoolFactory,
 * and obtain activates each item as it leaves the pool.
 */
package talroVel.basic.pool;

import talroVel.basic.util.PoolFactory;
import talroVel.basic.util.Poolable;

/**
 * A pool of nodes that are created inactive: obtain activates the node it hands out.
 */
public final class NodePool extends talroVel.basic.util.NodePool {
	public final void fill(final PoolItemFactory factory, final int count) {
		fill(new PoolFactory() {
			@Override
			public final Poolable createNode() {
				return factory.create();
			}
		}, count);
	}

	@Override
	public final Poolable obtain() {
		// The cast holds as long as only PoolItem objects are released into this pool; the objects
		// that fill creates always are.
		final PoolItem item = (PoolItem) super.obtain();
		item.activate();
		return item;
	}
}

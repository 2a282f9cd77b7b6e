/*
 * A pooled object that is made ready by activate each time the pool hands it out.
 */
package talroVel.basic.pool;

import talroVel.basic.util.Poolable;

public interface PoolItem extends Poolable {
	void activate();
}

/*
 * Creates new PoolItem objects when the item pool is filled or runs empty.
 */
package talroVel.basic.pool;

public interface PoolItemFactory {
	PoolItem create();
}

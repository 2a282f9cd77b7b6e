/*
 * Makes new Poolable objects for NodePool when it is filled or runs empty.
 */
package talroVel.basic.util;

public interface PoolFactory {
	Poolable createNode();
}

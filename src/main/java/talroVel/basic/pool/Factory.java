/*
 * Creates objects for ObjectPool, which relies on obtain to recycle each new object into the pool.
 */
package talroVel.basic.pool;

/**
 * obtain creates an object and puts it into its pool itself; the result is only informative.
 */
public interface Factory {
	Recyclable obtain();
}

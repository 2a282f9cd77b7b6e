/*
 * An object that can hand itself back to its pool through recycle.
 */
package talroVel.basic.pool;

public interface Recyclable {
	void recycle();
}

/*
 * Rewrites values in place; PathDragHandler passes x and y offsets.
 */
package talroVel.basic.event;

public interface Adjuster {
	void adjust(final float[] values);
}

/*
 * A callback that receives the index the user has just selected.
 */
package talroVel.basic.event;

public interface OnIndexSelectedListener {
	void onIndexSelected(int index);
}

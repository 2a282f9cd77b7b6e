/*
 * Subclasses receive the id of the button that was pressed and released through onCallback.
 */
package talroVel.extend;

/**
 * Told which button was pressed and released: index is the button's id.
 */
public abstract class Callback {
	public abstract void onCallback(int index);
}

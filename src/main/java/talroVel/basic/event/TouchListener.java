/*
 * Receives touches dispatched to a bound listener and returns whether it consumed each one.
 */
package talroVel.basic.event;

public interface TouchListener {
	/**
	 * @return true to consume the event, so later bindings do not get it
	 */
	boolean onTouch(TouchEvent event);
}

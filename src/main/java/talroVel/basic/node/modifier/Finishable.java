/*
 * Lets callers ask whether something has finished.
 */
package talroVel.basic.node.modifier;

public interface Finishable {
	
	public boolean isFinished();
}

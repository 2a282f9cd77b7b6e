/*
 * Callback through which a node reports that it has finished.
 */
package talroVel.basic.node;

/**
 * Told once when a node finishes: its life ends (markFinished) or it is detached.
 */
public interface NodeListener {
	public void onFinish(ElfBasicNode node);
}

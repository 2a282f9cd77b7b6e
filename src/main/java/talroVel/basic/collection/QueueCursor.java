/*
 * An ElfIterator that can also delete the element it is on.
 */
package talroVel.basic.collection;

/**
 * remove drops the element that next returned last.
 */
public interface QueueCursor extends ElfIterator {
	void remove();
}

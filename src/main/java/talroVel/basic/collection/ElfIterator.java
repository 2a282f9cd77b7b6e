/*
 * A minimal forward cursor: hasNext, then next, which returns an untyped element.
 */
package talroVel.basic.collection;

public interface ElfIterator {
	boolean hasNext();
	Object next();
}

/*
 * A marker subtype of ElfIterator that adds no methods; ObjectIterator implements it.
 */
package talroVel.basic.collection;

public interface LinkIterator extends ElfIterator {
}

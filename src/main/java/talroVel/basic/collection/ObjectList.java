/*
 * A thin wrapper over one ArrayList. BindingList and ObjectIterator reach the package-private
 * items directly, and every iterator or cursor it hands out is a fresh ObjectIterator over that
 * same live list.
 */
package talroVel.basic.collection;

import java.util.ArrayList;

public class ObjectList {
	final ArrayList items = new ArrayList();

	public void add(final Object item) {
		items.add(item);
	}

	public final ObjectIterator iterator() {
		return new ObjectIterator(items);
	}

	/**
	 * Each call gives a new cursor at the start; the flag changes nothing.
	 */
	public final ObjectIterator iterator(final boolean fromStart) {
		return iterator();
	}

	public final QueueCursor cursor(final boolean fromStart) {
		return iterator();
	}
}

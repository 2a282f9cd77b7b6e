/*
 * index marks the element that next returned last; it is -1 at first, and every call reads the
 * live list. remove drops that element and steps index back, so the following next returns the
 * element that slid into its place. Over a, b, c, removing b after next returned it makes next
 * give c.
 */
package talroVel.basic.collection;

import java.util.ArrayList;

/**
 * An index cursor over an ObjectList, so elements added after it was taken are still seen.
 * hasNext stops at the last element, while next and advance wrap round to the first.
 */
public final class ObjectIterator implements LinkIterator, QueueCursor {
	private final ArrayList items;
	private int index = -1;

	ObjectIterator(final ArrayList items) {
		this.items = items;
	}

	@Override
	public final boolean hasNext() {
		return index + 1 < items.size();
	}

	/**
	 * null for an empty list.
	 */
	@Override
	public final Object next() {
		if (items.isEmpty())
			return null;
		index = (index + 1) % items.size();
		return items.get(index);
	}

	public final Object advance() {
		return next();
	}

	public final Object current() {
		return index < 0 ? null : items.get(index);
	}

	@Override
	public final void remove() {
		items.remove(index--);
	}
}

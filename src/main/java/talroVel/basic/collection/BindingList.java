/*
 * Insertion walks back from the end past larger ordinals: with ordinals 3, 5, 5, 7, a new 5 lands
 * at index 3.
 */
package talroVel.basic.collection;

import talroVel.basic.event.TouchBinding;

/**
 * Bindings stay sorted by ascending priority ordinal, the front-most first; a new binding goes
 * after those of the same ordinal.
 */
public final class BindingList extends ObjectList {
	public final void add(final TouchBinding binding) {
		int i = items.size();
		while (i > 0 && ((TouchBinding) items.get(i - 1)).priority.ordinal() > binding.priority.ordinal())
			i--;
		items.add(i, binding);
	}
}

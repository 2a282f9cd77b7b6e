/*
 * Keeps honor entries in insertion order in a raw list; getEntry casts back and indexes from zero.
 */
package talroVel.module.honor;

import java.util.ArrayList;

public final class HonorList {
	private ArrayList items = new ArrayList();
	public final void add(HonorEntry entry) {
		items.add(entry);
	}
	public final int getSize() {
		return items.size();
	}
	public final HonorEntry getEntry(int i) {
		return (HonorEntry) items.get(i);
	}
}

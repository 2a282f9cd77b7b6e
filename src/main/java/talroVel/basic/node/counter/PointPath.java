/*
 * Keeps an ordered polyline in an ObjectList, measures its total length and finds the point at a
 * given fraction of that length by walking the segments. Points are stored by reference, not
 * copied, so moving a PointF after adding it changes the path. removeFirst trims the oldest point.
 */
package talroVel.basic.node.counter;

import android.graphics.PointF;

import talroVel.basic.collection.ElfIterator;
import talroVel.basic.collection.ObjectIterator;
import talroVel.basic.collection.ObjectList;

/**
 * A polyline of points, oldest first.
 */
public final class PointPath {
	private final ObjectList list = new ObjectList();

	public PointPath(PointF[] points) {
		for (int i = 0; i < points.length; i++) {
			list.add(points[i]);
		}
	}

	public final void add(PointF point) {
		list.add(point);
	}

	public final void removeFirst() {
		ObjectIterator it = list.iterator(true);
		if (it.hasNext()) {
			it.next();
			it.remove();
		}
	}

	public final void clear() {
		ObjectIterator it = list.iterator(true);
		while (it.hasNext()) {
			it.next();
			it.remove();
		}
	}

	public final ObjectList getList() {
		return list;
	}

	public final float getLength() {
		// Sums the straight distances between neighbouring points, so a path with one point or
		// none has length 0.
		float length = 0;
		ElfIterator it = list.iterator(true);
		PointF last = it.hasNext() ? (PointF) it.next() : null;
		while (it.hasNext()) {
			PointF p = (PointF) it.next();
			length += PointF.length(p.x - last.x, p.y - last.y);
			last = p;
		}
		return length;
	}

	/**
	 * Writes the point at the fraction t (0 to 1) of the length into out[0] and out[1].
	 */
	public final void getPoint(float t, float[] out) {
		// rest is the distance still to walk; e.g. with segments of 3 and 4 at t 0.5, rest is 3.5,
		// the first segment is used whole, rest becomes 0.5, and the point lands 0.5/4 of the way
		// along the second.
		float rest = t * getLength();
		ElfIterator it = list.iterator(true);
		PointF last = it.hasNext() ? (PointF) it.next() : null;
		// An empty path leaves out untouched.
		if (last == null) {
			return;
		}
		out[0] = last.x;
		out[1] = last.y;
		while (it.hasNext()) {
			PointF p = (PointF) it.next();
			float d = PointF.length(p.x - last.x, p.y - last.y);
			// A zero-length segment is not interpolated, so rest / d never divides by zero.
			if (d > 0) {
				float f = rest >= d ? 1 : rest / d;
				out[0] = last.x + (p.x - last.x) * f;
				out[1] = last.y + (p.y - last.y) * f;
			}
			// When rest is used up within this segment, the point just written is the answer.
			if (rest <= d) {
				return;
			}
			rest -= d;
			last = p;
		}
	}
}

/*
 * A PointF that defaults to (100,100), compares by exact x and y and prints as (x,y).
 */
package talroVel.graphics;

import android.graphics.PointF;

public final class ElfPoint extends PointF {

	public ElfPoint(float defaultX, float defaultY) {
		this.x = defaultX;
		this.y = defaultY;
	}

	public ElfPoint() {
		this(100, 100);
	}

	public final void copyFrom(ElfPoint c) {
		set(c.x, c.y);	
	}

	@Override
	public final boolean equals(Object o) {
		if(o instanceof ElfPoint) {
			ElfPoint ep = (ElfPoint)o;
			// The comparison is exact, so points that differ only by float rounding are not equal.
			return (ep.x == x && ep.y == y);
		}
		return false;
	}

	@Override
	public final String toString() {
		return "("+x+","+y+")";
	}
}

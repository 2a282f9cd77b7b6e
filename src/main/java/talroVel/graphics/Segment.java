/*
 * A pair of mutable points, start and end, for line geometry.
 */
package talroVel.graphics;

public final class Segment {

	public ElfPoint start;
	public ElfPoint end;
	
	public Segment() {
		this(new ElfPoint(), new ElfPoint());
	}
	
	public Segment(ElfPoint dStart, ElfPoint dEnd) {
		this.start = dStart;
		this.end = dEnd;
	}
	
	public Segment(Segment copy) {
		// Shares the other segment's point objects, so later changes to either segment's points
		// show in both.
		this(copy.start, copy.end);
	}
	
	private void interpolate(float dAlpha, ElfPoint dStore) {
		float a = start.x + (end.x - start.x) * dAlpha;
		float b = start.y + (end.y - start.y) * dAlpha;
		dStore.x = a;
		dStore.y = b;
	}
	
	public final void interpolateInto(float dAlpha, Segment dStore) {
		// Writes a segment from this start to the point at fraction dAlpha; alpha 0.5 on
		// (0,0)-(10,4) gives (0,0)-(5,2).
		interpolate(0, dStore.start);
		interpolate(dAlpha, dStore.end);
	}
	
	@Override
	public final String toString() {
		String result = start.toString() + ", " + end.toString();
		return "[ " + result + " ]";
	}
	
}

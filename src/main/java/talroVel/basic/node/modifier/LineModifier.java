/*
 * Grows or shrinks a line node by scaling its segment by the counter value, anchored at the start,
 * the middle or the end according to Align. The first apply keeps a copy of the line's segment as
 * the base, so every later frame scales from that copy and not from the already changed line. A
 * value of 1 gives back the original segment and 0 collapses it to a point.
 */
package talroVel.basic.node.modifier;

import android.view.animation.Interpolator;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.LoopMode;
import talroVel.basic.node.extend.ElfLine;
import talroVel.graphics.ElfPoint;
import talroVel.graphics.Segment;

/**
 * <code>LineModifier</code>
 * @description <pre>	A modifier specialized for resizing an <code>ElfLine</code> 
 * 			instance.</pre>
 * 
 */
public final class LineModifier extends BaseModifier {

	/**
	 * How LineModifier scales a line: from its start (LEFT), about its middle (CENTRE) or towards
	 * its end (RIGHT).
	 */
	public enum Align {
		LEFT, CENTRE, RIGHT
	}

	/**
	 * Shared by every instance and rewritten on each apply; it only carries the result into
	 * setSegment.
	 */
	private static final Segment scratch;
	static {
		scratch = new Segment();
	}
	private Segment orig;
	private Align align;

	public LineModifier(float from, float to, float duration, float interval, LoopMode loop, Interpolator interpolator, Align align) {
		super(from, to, duration, interval, loop, interpolator);
		this.align = align;
	}

	@Override
	public final void apply(ElfBasicNode eb) {
		ElfLine el = (ElfLine)eb;
		float value = getValue();
		// Captured once with new points so later changes to the line don't move the base; reset
		// does not clear it.
		if(orig == null) {
			Segment sg = el.getSegment();
			orig = new Segment(new ElfPoint(sg.start.x, sg.start.y), new ElfPoint(sg.end.x, sg.end.y));
		}
		Segment sc = scratch;
		if(align == Align.LEFT) {
			sc.start.x = orig.start.x;
			sc.start.y = orig.start.y;
			sc.end.x = (orig.end.x - orig.start.x) * value + sc.start.x;
			sc.end.y = (orig.end.y - orig.start.y) * value + sc.start.y;
		}
		else if(align == Align.CENTRE) {
			// Example: start (0,0), end (10,0), value 0.5 gives centre (5,0) and half-extent 2.5,
			// so the line becomes (2.5,0) to (7.5,0).
			float ddx = (orig.end.x - orig.start.x) * 0.5f * value;
			float ddy = (orig.end.y - orig.start.y) * 0.5f * value;
			float cx = (orig.start.x + orig.end.x) * 0.5f;
			float cy = (orig.start.y + orig.end.y) * 0.5f;
			sc.start.x = cx - ddx;
			sc.start.y = cy - ddy;
			sc.end.x = cx + ddx;
			sc.end.y = cy + ddy;
		}
		else if(align == Align.RIGHT) {
			// The end stays fixed and the start slides from the end toward its original place as
			// the value rises.
			sc.end.x = orig.end.x;
			sc.end.y = orig.end.y;
			sc.start.x = (orig.start.x - orig.end.x) * value + sc.end.x;
			sc.start.y = (orig.start.y - orig.end.y) * value + sc.end.y;
		}
		el.setSegment(sc);
	}

}

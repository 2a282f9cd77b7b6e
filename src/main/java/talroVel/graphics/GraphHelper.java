package talroVel.graphics;

import android.util.FloatMath;

public final class GraphHelper {

	/**
	 * Where a point lies against the line through p1 and p2 (GraphHelper.locate).
	 */
	public enum Site {
		P1_EXTEND, P2_EXTEND, ON_LINE, OUT_VERTEX, LEFT_SIDE, RIGHT_SIDE
	}
	
	/**
	 * 
	 * @param x1 point1's x
	 * @param y1 point1's y
	 * @param x2 point2's x
	 * @param y2 point2's y
	 * @return the distance between point1 and point2
	 */
	public static float distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2, dy = y1 - y2;
		return FloatMath.sqrt( dx * dx + dy * dy );
	}
	
	/**
	 * Skips the square root; compare against a squared threshold instead.
	 */
	public static float distanceSquared(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2, dy = y1 - y2;
        return dx * dx + dy * dy ;
	}
	
	/**
	 * 
	 * @param p1x x of p1
	 * @param p1y y of p1
	 * @param p2x x of p2
	 * @param p2y y of p2
	 * @param px x of p
	 * @param py	y of p
	 * @return a site value
	 */
	public static Site locate(float p1x, float p1y, float p2x, float p2y, float px, float py) {
		// using cross product to determine
		float cross = (p1x - p2x) * (p2y - py) - (p1y - p2y) * (p2x - px);
		// Zero cross product means p is collinear with p1 and p2; x decides first, y only when p1
		// and p share an x.
		if(cross == 0) {
			if(p1x > px) {
				if(p2x > p1x) {
					return Site.P1_EXTEND;
				}
				else if(p2x < px) {
					return Site.P2_EXTEND;
				}
				else
					return Site.ON_LINE;
			}
			if(p1x < px) {
				if(p2x > px) {
					return Site.P2_EXTEND;
				}
				if(p2x < p1x) {
					return Site.P1_EXTEND;
				}
				return Site.ON_LINE;
			}
			if(p1y > py) {
				if(p2y > p1y) {
					return Site.P1_EXTEND;
				}
				if(p2y < py) {
					return Site.P2_EXTEND;
				}
				return Site.ON_LINE;
			}
			if(py > p1y) {
				if(p2y > py) {
					return Site.P2_EXTEND;
				}
				else if(p2y < p1y) {
					return Site.P1_EXTEND;
				}
				else 
					return Site.ON_LINE;
			}
			// Here p equals p1; a degenerate segment with p1 equal to p2 counts p as on it.
			if(p2y == p1y && p2x == p1x) {
				return Site.ON_LINE;
			}
			return Site.OUT_VERTEX;
		}
		// Sign picks the side; e.g. p1 (0,0), p2 (1,0), p (0,1) gives cross 1, RIGHT_SIDE.
		return (cross < 0) ? Site.LEFT_SIDE : Site.RIGHT_SIDE;
	}
}

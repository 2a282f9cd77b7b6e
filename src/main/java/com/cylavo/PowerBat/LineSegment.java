/*
 * Line segment whose two PointF ends are held by reference, with a static Euclidean distance and a
 * readable arrow form.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

public final class LineSegment {
	public PointF start;
	public PointF end;
	
	public LineSegment(PointF p1, PointF p2) {
		start = p1;
		end = p2;
	}
	
	public static float distance(PointF point1, PointF point2) {
		// Example: (0,0) to (3,4) gives sqrt(9 + 16) = 5.
		return (float) Math.sqrt((point1.x - point2.x) * (point1.x - point2.x) + (point1.y - point2.y) * (point1.y - point2.y));
	}
	
	@Override
	public final String toString() {
		return "(" + start.x + ", " + start.y + ") --> (" + end.x + ", " + end.y + ")";
	}
}

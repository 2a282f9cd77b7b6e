/*
 * Evaluates a Bezier curve from a growing list of control points. The points are kept as private
 * copies, and each query copies them into two scratch arrays and reduces those arrays in place.
 */
package talroVel.basic.node.counter;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A Bezier curve through its control points, of degree one less than their count: two points
 * give a straight line.
 */
public final class BezierCurve {
	private final ArrayList<PointF> points = new ArrayList<PointF>();
	private float[] xs = new float[0];
	private float[] ys = new float[0];

	// the point is copied, so the caller may reuse it
	public final void addPoint(PointF point) {
		points.add(new PointF(point.x, point.y));
		// The scratch arrays are resized on every add so that getPoint can copy all points into
		// them without allocating.
		xs = new float[points.size()];
		ys = new float[points.size()];
	}

	/**
	 * Writes the point at t (0 to 1) into out[0] and out[1].
	 */
	public final void getPoint(float t, float[] out) {
		// Needs at least one point, because xs[0] is read at the end.
		int n = points.size();
		for (int i = 0; i < n; i++) {
			xs[i] = points.get(i).x;
			ys[i] = points.get(i).y;
		}
		// de Casteljau
		for (int k = n - 1; k > 0; k--) {
			// Each pass moves point i toward point i+1 by t and leaves one point fewer; e.g. x
			// values 0, 10, 20 at t 0.5 give 5, 15 and then 10.
			for (int i = 0; i < k; i++) {
				xs[i] += (xs[i + 1] - xs[i]) * t;
				ys[i] += (ys[i + 1] - ys[i]) * t;
			}
		}
		out[0] = xs[0];
		out[1] = ys[0];
	}
}

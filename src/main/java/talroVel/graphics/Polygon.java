/*
 * A convex polygon stored as parallel x and y arrays, with a fan triangulation fixed at
 * construction. contains uses the even-odd crossing test, collidesWith tests the other shape's
 * vertices against it, and translate moves the stored vertices in place. getXs, getYs and both
 * index getters return the arrays themselves, not copies.
 */
package talroVel.graphics;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A convex polygon, filled as a fan of triangles round vertex 0.
 */
public final class Polygon extends BaseShape implements MeshShape {
	static final ArrayList vertices = new ArrayList();
	private final float[] xs;
	private final float[] ys;
	private final short[] triangles;

	public Polygon(final PointF... points) {
		xs = new float[points.length];
		ys = new float[points.length];
		for (int i = 0; i < points.length; i++) {
			xs[i] = points[i].x;
			ys[i] = points[i].y;
		}
		// n points give n - 2 triangles; with fewer than two points the size is negative and the
		// constructor throws.
		triangles = new short[(points.length - 2) * 3];
		// The first index of each triangle keeps its default of 0, the centre of the fan; e.g. a
		// square gives 0,1,2 and 0,2,3.
		for (int i = 0; i < points.length - 2; i++) {
			triangles[i * 3 + 1] = (short) (i + 1);
			triangles[i * 3 + 2] = (short) (i + 2);
		}
	}

	@Override
	public final ShapeType getType() {
		return ShapeType.POLYGON;
	}

	/**
	 * Even-odd rule: a ray from the point crosses the outline an odd number of times.
	 */
	@Override
	public final boolean contains(final float x, final float y) {
		boolean inside = false;
		for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
			// The first test keeps only edges that straddle the horizontal line at y, which also
			// keeps the divisor from being zero; the second checks that the crossing lies right of
			// x. E.g. for the square 0..2 and the point (1,1), only the edges at x 0 and x 2
			// straddle, only x 2 lies to the right, and one crossing means inside.
			if ((ys[i] > y) != (ys[j] > y) && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i])
				inside = !inside;
		}
		return inside;
	}

	/**
	 * As Circle does: a hit needs a vertex of the other shape inside this one.
	 */
	@Override
	public final boolean collidesWith(final Shape shape) {
		final float[] x = shape.getXs(), y = shape.getYs();
		// Stops at the first vertex found inside; the other shape's arrays must hold at least
		// getVertexCount entries.
		for (int i = 0; i < shape.getVertexCount(); i++) {
			if (contains(x[i], y[i]))
				return true;
		}
		return false;
	}

	@Override
	public final int getVertexCount() {
		return xs.length;
	}

	@Override
	public final void translate(final float x, final float y) {
		// Moves the stored arrays in place, so arrays already taken from getXs and getYs see the
		// change.
		for (int i = 0; i < xs.length; i++) {
			xs[i] += x;
			ys[i] += y;
		}
	}

	@Override
	public final float[] getXs() {
		return xs;
	}

	@Override
	public final float[] getYs() {
		return ys;
	}

	@Override
	public final short[] getIndices() {
		// The same array that getTriangles returns.
		return triangles;
	}

	@Override
	public final short[] getTriangles() {
		return triangles;
	}
}

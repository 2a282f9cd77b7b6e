/*
 * An axis-aligned ellipse given by a centre and separate x and y radii. It tests points, checks
 * overlap against circles, rectangles and polygons, moves by translation, and produces an outline
 * of vertexCount evenly spaced points with triangle-fan indices for drawing.
 */
package talroVel.graphics;

import android.util.FloatMath;

public final class Circle extends BaseShape {

	private float centerX;
	private float centerY;
	private float radiusX;
	private float radiusY;
	private int vertexCount;
	
	public Circle() {
		super();
	}
	
	@Override
	public final ShapeType getType() {
		return ShapeType.CIRCLE;
	}
	
	@Override
	public final boolean contains(float dx, float dy) {
		float ddx = dx - centerX, ddy = dy - centerY;
		float ds_rx = radiusX * radiusX, ds_ry = radiusY * radiusY;
		// The ellipse test x²/rx² + y²/ry² ≤ 1, multiplied through by rx²·ry² to avoid division;
		// with rx 2, ry 1 and the point offset (2,0), 4·1 + 0 ≤ 4, so a boundary point counts as
		// inside.
		return ddx*ddx*ds_ry + ddy*ddy*ds_rx <= ds_rx*ds_ry;
	}
	
	@Override
	public final boolean collidesWith(Shape dShape) {
		boolean l = true;
		ShapeType st = dShape.getType();
		if(st == ShapeType.CIRCLE) {
			Circle circle = (Circle)dShape;
			// Each ellipse's radius along the line between the centres is sqrt(rx²cos² + ry²sin²);
			// the shapes collide when the centre distance is at most the sum of the two. Example:
			// unit circles at (0,0) and (3,0) give 3 > 2, so false.
			float radian = (float)Math.atan2(centerY - circle.centerY, centerX - circle.centerX);
			double cosNum = Math.cos(radian);
			double sinNum = Math.sin(radian);
			double dr1 = Math.sqrt(radiusX * radiusX * cosNum * cosNum + radiusY * radiusY * sinNum * sinNum);
			double dr2 = Math.sqrt(circle.radiusX * circle.radiusX * cosNum * cosNum + circle.radiusY * circle.radiusY * sinNum * sinNum);
			l = Math.sqrt( (centerX - circle.centerX) * (centerX - circle.centerX) + (centerY - circle.centerY) * (centerY - circle.centerY) ) <= dr2+dr1;
		}
		else {
			if(st == ShapeType.RECTANGLE) {
				Rectangle rec = (Rectangle)dShape;
				// Rectangles and polygons only count as colliding when one of their corners or
				// vertices lies inside this ellipse; the first hit returns true and anything else
				// falls through to false.
				if(contains(rec.left, rec.bottom) || contains(rec.left, rec.top) ||
						contains(rec.right, rec.bottom) || contains(rec.right, rec.top)) {
					return l;
				}
			}
			else {
				if(st == ShapeType.POLYGON) {
					Polygon plg = (Polygon)dShape;
					int vca = plg.getVertexCount();
					float[] xs = plg.getXs(), ys = plg.getYs();
					for(int i=0; i<vca; i++) {
						if(contains(xs[i], ys[i])) {
							return l;
						}
					}
				}
			}
			l = false;
		}
		return l;
	}
	
	@Override
	public final int getVertexCount() {
		return vertexCount;
	}
	
	@Override
	public final void translate(float x, float y) {
		centerX += x;
		centerY += y;
	}
	
	@Override
	public final float[] getXs() {
		float[] xs = new float[vertexCount];
		// Angles step by 2π/vertexCount from 0 on the +x side; getYs uses the same step, so index
		// i in both arrays is the same point.
		float radian = ((float)Math.PI * 2) / vertexCount, arc = 0;
	
		for (int i = 0; i < vertexCount; i++) {
			xs[i] = centerX + radiusX * FloatMath.cos(arc);
			arc += radian;
		}
		return xs;
	}
	
	@Override
	public final float[] getYs() {
		float[] ys = new float[vertexCount];
		float radian = ((float)Math.PI * 2) / vertexCount, arc = 0;
		
		for (int i = 0; i < vertexCount; i++) {
			ys[i] = centerY + radiusY * FloatMath.sin(arc);
			arc += radian;
		}
		return ys;
	}
	
	@Override
	public final short[] getIndices() {
		// A fan over n vertices needs n - 2 triangles: 6 vertices give 4 triangles and 12 indices,
		// (0,1,2) through (0,4,5).
		int triangleCount = vertexCount - 2;
		short[] indices = new short[triangleCount * 3];
	
		// triangle fan around vertex 0
		for (short i = 1; i <= triangleCount; i++) {
			indices[(i - 1) * 3] = 0;
			indices[(i - 1) * 3 + 1] = (short) (i);
			indices[(i - 1) * 3 + 2] = (short) (i + 1);
		}
		return indices;
	}
	
}

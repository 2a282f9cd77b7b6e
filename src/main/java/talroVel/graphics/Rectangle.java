/*
 * An axis-aligned rectangle stored as four edges, where contains expects bottom ≤ top. It can test
 * points, translate, and hand out its four corners plus a fixed two-triangle index list for
 * drawing. Its overlap check covers circles, rectangles and polygons by type.
 */
package talroVel.graphics;

public final class Rectangle extends BaseShape {

	
	/**
	 * Two triangles over the corners in getXs/getYs order: 0,1,2 and 0,2,3; slots 0 and 3 stay
	 * zero by default.
	 */
	private static final short[] indices;
	
	static {
		indices = new short[3 * 2];
		indices[1] = 1;
		indices[2] = 2;
		indices[4] = 2;
		indices[5] = 3;
	}
	
	public float left;
	public float right;
	public float top;
	public float bottom;
	
	public Rectangle() {
		super();
	}
	
	@Override
	public final ShapeType getType() {
		return ShapeType.RECTANGLE;
	}
	
	@Override
	public final boolean contains(float x, float y) {
		return x >= left && x <= right && y >= bottom && y <= top;
	}
	
	@Override
	public final boolean collidesWith(Shape dShape) {
		ShapeType st = dShape.getType();
		switch(st) {
		case CIRCLE:
			
		case RECTANGLE:
			
		case POLYGON:
			
		}
		return false;
	}
	
	@Override
	public final int getVertexCount() {
		return 4;
	}
	
	@Override
	public final void translate(float x, float y) {
		left += x;
		right += x;
		bottom += y;
		top += y;
	}
	
	@Override
	public final float[] getXs() {
		// Corner order is left-top, left-bottom, right-bottom, right-top, matching getYs and the
		// shared index list.
		return new float[] { left, left, right, right };
	}

	@Override
	public final float[] getYs() {
		return new float[] { top, bottom, bottom, top };
	}

	@Override
	public final short[] getIndices() {
		// Returns the one static array shared by all rectangles, so callers must not change it.
		return indices;
	}
	
}

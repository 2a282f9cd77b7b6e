/*
 * Shared state and fill logic for pooled buffer sets. updateGeometry maps a source shape's x and y
 * onto texture coordinates around a center. It takes positions from dst when given, otherwise from
 * src, and copies triangle indices into the index buffer. Subclasses size the three buffers and
 * must make room for the shape's vertex count before calling it. The two scratch arrays are
 * static, shared by all instances and reused across calls; they only grow.
 */
package talroVel.opengl;

import talroVel.basic.pool.Recyclable;
import talroVel.graphics.MeshShape;

import java.nio.ShortBuffer;

public abstract class UnionBuffersBase implements Recyclable {

	public VertexBuffer texCoordBuffer;
	public VertexBuffer vertexBuffer;
	public ShortBuffer indexBuffer;
	/**
	 * Set by updateGeometry and passed to drawElements by Sprite.drawWith.
	 */
	public int indexCount;
	public boolean needsUpdate = false;

	private static float[] tmpTexCoords = new float[] {};
	private static float[] tmpVertices = new float[] {};

	public abstract void draw(MeshShape src, MeshShape dst, int resid);

	public abstract int maxVertices();

	public abstract void recycle();

	protected final void updateGeometry(MeshShape src, MeshShape dst, float roundX, float roundY,
			float centerX, float centerY) {
		int vertexs = src.getVertexCount();
		int twoTimesVertexs = vertexs << 1;
		int threeTimesVertexs = vertexs * 3;
		float[] sx = src.getXs();
		float[] sy = src.getYs();
		// --------------------------
		// update texCoordBuffer
		// --------------------------
		if (tmpTexCoords.length < twoTimesVertexs) {
			tmpTexCoords = new float[twoTimesVertexs];
		}
		for (int i = 0; i < vertexs; i++) {
			// u = x * roundX + centerX and v = centerY - y * roundY, since y points up in the
			// shape but v grows downward. With x 10, roundX 1/256 and centerX 0.3125, u is
			// 0.3515625.
			tmpTexCoords[i << 1] = sx[i] * roundX + centerX;
			tmpTexCoords[(i << 1) + 1] = centerY - sy[i] * roundY;
		}
		this.texCoordBuffer.reset();
		this.texCoordBuffer.put(tmpTexCoords, twoTimesVertexs);
		this.texCoordBuffer.rewind();
		// --------------------------
		// update vertexBuffer
		// --------------------------
		if (dst == null || dst == src) {
			if (tmpVertices.length < threeTimesVertexs) {
				tmpVertices = new float[threeTimesVertexs];
			}
			for (int i = 0; i < vertexs; i++) {
				tmpVertices[i * 3] = sx[i];
				tmpVertices[i * 3 + 1] = sy[i];
				tmpVertices[i * 3 + 2] = 0f;
			}
		} else {
			int v2 = dst.getVertexCount();
			// Source and destination must have the same vertex count, since each texture
			// coordinate pairs with one position.
			if (vertexs != v2) {
				throw new IllegalStateException("srcVertexs!=dstVertexs!");
			}
			float[] dx = dst.getXs();
			float[] dy = dst.getYs();
			if (tmpVertices.length < threeTimesVertexs) {
				tmpVertices = new float[threeTimesVertexs];
			}
			for (int i = 0; i < v2; i++) {
				tmpVertices[i * 3] = dx[i];
				tmpVertices[i * 3 + 1] = dy[i];
				tmpVertices[i * 3 + 2] = 0f;
			}
		}
		this.vertexBuffer.reset();
		this.vertexBuffer.put(tmpVertices, threeTimesVertexs);
		this.vertexBuffer.rewind();
		// --------------------------
		// update indexBuffer
		// --------------------------
		this.indexCount = (vertexs - 2) * 3;
		// Indices come from dst when it is given, otherwise from src.
		short[] triangles = dst == null ? src.getTriangles() : dst.getTriangles();
		this.indexBuffer.clear();
		this.indexBuffer.put(triangles, 0, this.indexCount);
		// The position goes back to 0 so that drawing reads the indices from the start.
		this.indexBuffer.position(0);
	}
}

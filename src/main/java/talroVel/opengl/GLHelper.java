/*
 * Static helpers for drawing textured quads with OpenGL ES 1.x. They build direct, native-order
 * buffers for vertices, texture coordinates and indices, set them as the GL pointers, and draw
 * with glDrawElements. A quad is drawn as two triangles that share the diagonal from corner 0 to
 * corner 2.
 */
package talroVel.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Quads have 4 corners in the order top left, bottom left, bottom right, top right; vertices are
 * x, y, z and texture coordinates u, v with v 0 at the image top.
 */
public final class GLHelper {
	public static void bindTexture(final GL10 gl, final int textureId) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public static void texCoordPointer(final GL10 gl, final FloatBuffer texCoords) {
		// Two floats per vertex, tightly packed with stride 0.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
	}

	public static void vertexPointer(final GL10 gl, final FloatBuffer vertices) {
		// Three floats per vertex (x, y, z), tightly packed.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
	}

	public static void drawElements(final GL10 gl, final int count, final ShortBuffer indices) {
		// count is the number of indices, 6 for one quad.
		gl.glDrawElements(GL10.GL_TRIANGLES, count, GL10.GL_UNSIGNED_SHORT, indices);
	}

	public static ShortBuffer createQuadIndices() {
		// 12 bytes hold the six two-byte indices; native order lets GL read them directly.
		final ShortBuffer indices = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder()).asShortBuffer();
		// Triangles 0,1,2 and 0,2,3: top left, bottom left, bottom right, then top left, bottom
		// right, top right. rewind lets GL read from position 0.
		indices.put(new short[] { 0, 1, 2, 0, 2, 3 }).rewind();
		return indices;
	}

	public static FloatBuffer createTexCoords(final float left, final float top, final float right, final float bottom) {
		// E.g. the whole image is createTexCoords(0, 0, 1, 1), which puts v 0 at the two top
		// corners.
		return floats(new float[] { left, top, left, bottom, right, bottom, right, top });
	}

	public static FloatBuffer createVertices(final float left, final float top, final float right, final float bottom) {
		// Every corner gets z 0.
		return floats(new float[] { left, top, 0, left, bottom, 0, right, bottom, 0, right, top, 0 });
	}

	/**
	 * For a frame stored turned 90 degrees clockwise: the image's top left corner shows the
	 * sprite's bottom left, and so on round.
	 */
	public static FloatBuffer createRotatedVertices(final float left, final float top, final float right, final float bottom) {
		// The corners start one place further round, so texture top left lands on the sprite's
		// bottom left and texture bottom left on its bottom right.
		return floats(new float[] { left, bottom, 0, right, bottom, 0, right, top, 0, left, top, 0 });
	}

	/**
	 * Replaces the 4 vertices with the 12 given values.
	 */
	public static void transformVertices(final float[] vertices, final FloatBuffer buffer) {
		// clear resets position and limit so the put starts at 0, and rewind leaves the buffer
		// ready for GL. The buffer must hold 12 floats and the array at least 12.
		buffer.clear();
		buffer.put(vertices, 0, 12).rewind();
	}

	/**
	 * Replaces the 4 texture coordinates with the 8 given values.
	 */
	public static void transformTexCoords(final float[] texCoords, final FloatBuffer buffer) {
		// As with vertices, the buffer must hold 8 floats and the array at least 8.
		buffer.clear();
		buffer.put(texCoords, 0, 8).rewind();
	}

	private static FloatBuffer floats(final float[] values) {
		// Float.BYTES is 4, so n values take 4n bytes.
		final FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).rewind();
		return buffer;
	}
}

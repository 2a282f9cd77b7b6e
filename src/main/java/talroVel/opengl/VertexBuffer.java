/*
 * Wraps a direct float buffer in native byte order, the form GL reads vertex arrays from. Callers
 * reset it, put their values, then rewind it before drawing.
 */
package talroVel.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class VertexBuffer {
	public final FloatBuffer buffer;

	public VertexBuffer(final int floats) {
		// The argument counts floats, not bytes: 12 floats allocate 48 bytes.
		buffer = ByteBuffer.allocateDirect(floats * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public final void reset() {
		buffer.clear();
	}

	public final void put(final float[] values, final int count) {
		// Writes the first count values at the current position; more values than the remaining
		// room throws BufferOverflowException.
		buffer.put(values, 0, count);
	}

	public final void rewind() {
		buffer.rewind();
	}
}

/*
 * A release hook for buffers, kept as a method that does nothing.
 */
package talroVel.opengl;

import java.nio.Buffer;

public final class BufferUtils {
	/**
	 * Direct buffers are freed by the garbage collector; nothing to do.
	 */
	public static void free(final Buffer buffer) {
	}
}

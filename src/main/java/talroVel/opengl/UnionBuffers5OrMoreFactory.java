/*
 * Makes a new UnionBuffers5OrMore and puts it into that class's pool before returning it.
 */
package talroVel.opengl;

import talroVel.basic.pool.Factory;
import talroVel.basic.pool.Recyclable;

/**
 * Factory
 */
final class UnionBuffers5OrMoreFactory implements Factory {

	@Override
	public final Recyclable obtain() {
		UnionBuffers5OrMore buffer = new UnionBuffers5OrMore();
		UnionBuffers5OrMore.pool.recycle(buffer);
		return buffer;
	}

}

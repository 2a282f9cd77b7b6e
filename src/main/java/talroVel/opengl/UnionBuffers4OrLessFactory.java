/*
 * Makes a new UnionBuffers4OrLess and puts it into that class's pool before returning it.
 */
package talroVel.opengl;

import talroVel.basic.pool.Factory;
import talroVel.basic.pool.Recyclable;

/**
 * Factory
 */
final class UnionBuffers4OrLessFactory implements Factory {

	@Override
	public final Recyclable obtain() {
		UnionBuffers4OrLess buffer = new UnionBuffers4OrLess();
		UnionBuffers4OrLess.pool.recycle(buffer);
		return buffer;
	}

}

/*
 * Makes a new UnionBuffers and has it recycle itself into that class's pool before returning it.
 */
package talroVel.opengl;

import talroVel.basic.pool.Factory;
import talroVel.basic.pool.Recyclable;

final class UnionBuffersFactory implements Factory {

    @Override
    public final Recyclable obtain() {
        UnionBuffers buffer = new UnionBuffers();
        buffer.recycle();
        return buffer;
    }

}

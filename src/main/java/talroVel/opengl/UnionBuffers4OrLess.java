/*
 * Pooled buffer set for shapes of at most 4 vertices, with fixed sizes: 8 texture-coordinate
 * floats, 12 position floats and 6 index shorts. draw looks up the sprite for a resource key and
 * works out the size of one texel and the frame's center in texture space. It then passes them to
 * updateGeometry, which fills the buffers. Instances come from obtain and go back through recycle,
 * both using a static pool filled by UnionBuffers4OrLessFactory.
 */
package talroVel.opengl;

import talroVel.basic.Logger;
import talroVel.basic.pool.ObjectPool;
import talroVel.graphics.MeshShape;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 4个顶点或更少<br/>
 *
 */
public final class UnionBuffers4OrLess extends UnionBuffersBase {
    protected static ObjectPool pool;
    // ---------------------------
    // test
    // ---------------------------
    private static int alive=0;

    // ---------------------------
    // pool
    // ---------------------------

    public static UnionBuffers4OrLess obtain() {
        return (UnionBuffers4OrLess) pool.obtain();
    }

    @Override
    public final void recycle() {
        pool.recycle(this);
    }

    // ---------------------------
    // constructor
    // ---------------------------

    static {
        pool = new ObjectPool();
        pool.init(new UnionBuffers4OrLessFactory(), 10);
    }

    protected UnionBuffers4OrLess() {
        super();
        texCoordBuffer = new VertexBuffer(8);
        vertexBuffer = new VertexBuffer(12);
        // 12 bytes hold 6 shorts, which is the (4 - 2) * 3 indices of two triangles.
        indexBuffer = ByteBuffer.allocateDirect(12).order(
                ByteOrder.nativeOrder()).asShortBuffer();
        alive++;
        Logger.debug("UnionBuffers4OrLess:"
                + alive);
    }

    @Override
    public final void draw(MeshShape src, MeshShape dst, int resid) {
        // Cleared first, so it is false even when an early return leaves the buffers unchanged.
        this.needsUpdate = false;
        if (src == null) {
            return;
        }
        // More vertices would overflow the fixed buffers, so such a shape is not drawn and the
        // buffers keep their old content.
        if (src.getVertexCount() > 4) {
            return;
        }
        // return if no sprite
        Sprite sprite = SpriteManager.getSprite(resid);
        if (sprite == null) {
            return;
        }
        // -------------------------------------
        // set texture coordinates
        // -------------------------------------
        Texture texture = sprite.getTexture();
        float texWidth = texture.getWidth();
        float texHeight = texture.getHeight();
        // The size of one texel in texture units: 1/256, or 0.00390625, for a 256-wide texture.
        float roundX = 1 / texWidth;
        float roundY = 1 / texHeight;
        // The frame's center in texture units. A frame at x 64 with sheet width 32 on a 256-wide
        // texture gives (64 + 16) / 256 = 0.3125.
        float centerX = (sprite.frame.textureRect.x
                + sprite.frame.getSheetWidth() * 0.5f) * roundX;
        float centerY = (sprite.frame.getSheetHeight() * 0.5f
                + sprite.frame.textureRect.y) * roundY;
        this.updateGeometry(src, dst, roundX, roundY, centerX, centerY);
    }

    @Override
    public final int maxVertices() {
        return 4;
    }
}

/*
 * Pooled buffer set like UnionBuffers4OrLess, but sized for 32 vertices at first and grown when a
 * shape has more. On growth, capacity doubles, the old native buffers are freed and larger ones
 * are made. maxVertices reports the current capacity. Texture-space values are worked out the same
 * way before updateGeometry fills the buffers.
 */
package talroVel.opengl;

import talroVel.basic.Logger;
import talroVel.basic.pool.ObjectPool;
import talroVel.graphics.MeshShape;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 5个顶点或更多<br/>
 *
 */
public final class UnionBuffers5OrMore extends UnionBuffersBase {
    protected static ObjectPool pool;
    /**
     * Buffers hold 2 texture floats and 3 position floats per vertex, and (capacity - 2) * 3
     * indices. At 32 vertices that is 64 floats, 96 floats and 90 shorts, or 180 bytes.
     */
    private int vertexCapacity = 32;
    private boolean dirty = false;
    
    private static int alive=0;
    
    // ---------------------------
    // pool
    // ---------------------------

    public static UnionBuffers5OrMore obtain() {
        return (UnionBuffers5OrMore) pool.obtain();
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
        pool.init(new UnionBuffers5OrMoreFactory(), 10);
    }

    protected UnionBuffers5OrMore() {
        super();
        texCoordBuffer = new VertexBuffer(vertexCapacity << 1);
        vertexBuffer = new VertexBuffer(vertexCapacity * 3);
        indexBuffer = ByteBuffer.allocateDirect(((vertexCapacity - 2) * 3) << 1).order(
                ByteOrder.nativeOrder()).asShortBuffer();
        alive++;
        Logger.debug("UnionBuffers5OrMore:"
                + alive);
    }

    @Override
    public final void draw(MeshShape src, MeshShape dst, int resid) {
    	this.dirty = false;
        if (src == null) {
            return;
        }

        // -------------------------------------
        // guarantee capacity
        // -------------------------------------
        int vertexs = src.getVertexCount();
        // Grows by doubling until the shape fits. 70 vertices take capacity from 32 to 64 to 128,
        // giving 256 texture floats, 384 position floats and 378 index shorts. Old contents are
        // dropped, since updateGeometry rewrites them all.
        if (vertexs > this.vertexCapacity) {
            // grow
            do {
                this.vertexCapacity <<= 1;
            } while (vertexs > this.vertexCapacity);
            BufferUtils.free(this.texCoordBuffer.buffer);
            this.texCoordBuffer = new VertexBuffer(vertexCapacity << 1);
            BufferUtils.free(this.vertexBuffer.buffer);
            this.vertexBuffer = new VertexBuffer(vertexCapacity * 3);
            BufferUtils.free(this.indexBuffer);
            this.indexBuffer = ByteBuffer.allocateDirect(((vertexCapacity - 2) * 3) << 1).order(
                    ByteOrder.nativeOrder()).asShortBuffer();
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
        // One texel in texture units; centerX and centerY below are the frame's center, computed
        // as in UnionBuffers4OrLess.
        float roundX = 1 / texWidth;
        float roundY = 1 / texHeight;
        float centerX = (sprite.frame.textureRect.x
                + sprite.frame.getSheetWidth() * 0.5f) * roundX;
        float centerY = (sprite.frame.getSheetHeight() * 0.5f
                + sprite.frame.textureRect.y) * roundY;
        this.updateGeometry(src, dst, roundX, roundY, centerX, centerY);
    }

    @Override
    public final int maxVertices() {
        return this.vertexCapacity;
    }
}

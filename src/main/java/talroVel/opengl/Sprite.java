/*
 * One frame of a texture sprite sheet, drawn as a textured quad. The constructor turns the frame's
 * pixel rectangles into normalized texture coordinates and centered vertex positions in native
 * buffers. loadFrames reads the ".rdf" frame file beside the image in assets, or makes one frame
 * that covers the whole texture. getIndex maps the sprite to its slot in SpriteManager's array.
 * Both draw methods first have SpriteManager load and upload the texture, so a sprite can be drawn
 * before its texture is ready.
 */
package talroVel.opengl;

import android.content.res.Resources;

import talroVel.extend.StreamUtils;
import talroVel.opengl.frame.Region;
import talroVel.opengl.frame.Size;
import talroVel.opengl.frame.SpriteDef;
import talroVel.opengl.frame.SpriteParser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

public final class Sprite {
	protected Texture texture;
	private String frameName;
	private FloatBuffer texCoordBuffer;
	private ShortBuffer indexBuffer;
	private FloatBuffer vertexBuffer;
	// Frame data define
	public SpriteDef frame;
	private LinkedList pending = new LinkedList();

	/**
	 * sprite index
	 * 
	 * @return int
	 */
	public final int getIndex() {
		// The key is "textureName/" or "textureName/frameName". Its stored value is shifted by 128
		// to match SpriteManager.offset, so a value of 130 gives slot 2. A missing key makes the
		// unboxing throw NullPointerException.
		return (Integer) SpriteManager.imageSource.getKeys().get(
				frameName == null ? this.texture.getName() + "/"
						: this.texture.getName() + "/" + frameName) - 128;
	}

	/**
	 * draw sprite to screen with GL10,texCoord,vertex.
	 * 
	 * @param gl
	 *            GL10
	 */
	public final void draw(GL10 gl) {
		// make sure the texture is loaded
		if (!this.texture.loaded || !this.texture.uploaded) {
			// The texture has to be loaded and uploaded before its textureId is bound below.
			SpriteManager.ensureLoaded(this);
		}
		GLHelper.bindTexture(gl, this.texture.textureId);
		GLHelper.texCoordPointer(gl, texCoordBuffer);
		GLHelper.vertexPointer(gl, vertexBuffer);
		// 6 indices draw the two triangles of the quad built by createQuadIndices.
		GLHelper.drawElements(gl, 6, indexBuffer);
	}

	/**
	 * draw sprite to screen with GL10,texCoord,vertex.
	 * 
	 * @param gl
	 *            GL10
	 * @param buffer
	 *            UnionBuffersBase
	 */
	public final void drawWith(GL10 gl, UnionBuffersBase buffer) {
		// make sure the texture is loaded
		if (!this.texture.loaded || !this.texture.uploaded) {
			SpriteManager.ensureLoaded(this);
		}
		// A buffer with no texture coordinates is skipped. indexCount comes from the buffer's last
		// updateGeometry call.
		if (buffer.texCoordBuffer != null) {
			GLHelper.bindTexture(gl, this.texture.textureId);
			GLHelper.texCoordPointer(gl, buffer.texCoordBuffer.buffer);
			GLHelper.vertexPointer(gl, buffer.vertexBuffer.buffer);
			GLHelper.drawElements(gl, buffer.indexCount, buffer.indexBuffer);
		}
	}

	/**
	 * replaces the quad's 4 vertices
	 * 
	 * @param vertices
	 *            12 values, x, y and z of each vertex.
	 */
	public final void transformVertices(float[] vertices) {
		GLHelper.transformVertices(vertices, vertexBuffer);
	}

	/**
	 * replaces the quad's 4 texture coordinates
	 * 
	 * @param texCoords
	 *            8 values, u and v of each vertex.
	 */
	public final void transformTexCoords(float[] texCoords) {
		GLHelper.transformTexCoords(texCoords, texCoordBuffer);
	}

	public final Texture getTexture() {
		return texture;
	}

	public final float getWidth() {
		return frame.size.width;
	}

	public final float getHeight() {
		return frame.size.height;
	}

	/**
	 * Basic private Constructor, hmm, only for static Sprites[].
	 */
	private Sprite(Texture texture, SpriteDef frame) {
		// Texture coordinates are the frame's sheet rectangle divided by the texture size. For a
		// 256-wide texture and a frame at x 64 with sheet width 32, left is 0.25 and right is
		// 0.375.
		this.frameName = frame.getName();
		this.texture = texture;
		this.frame = frame;
		this.indexBuffer = GLHelper.createQuadIndices();
		float texWidth = texture.getWidth(), texHeight = texture.getHeight();
		float left = frame.textureRect.x / texWidth;
		float right = (frame.textureRect.x + frame.getSheetWidth()) / texWidth;
		float top = frame.textureRect.y / texHeight;
		float bottom = (frame.textureRect.y + frame.getSheetHeight()) / texHeight;
		this.texCoordBuffer = GLHelper.createTexCoords(left, top, right, bottom);
		// vertices centered on the frame size
		float width = frame.size.width;
		float height = frame.size.height;
		// Positions are centered on frame.size, with y pointing up, and spriteRect offsets the
		// drawn part inside it. For a 100x80 size and spriteRect x 10, y 5, width 60, height 50,
		// this gives left -40, right 20, top 35 and bottom -15.
		left = -width * 0.5F + frame.spriteRect.x;
		right = left + frame.spriteRect.width;
		top = height * 0.5F - frame.spriteRect.y;
		bottom = top - frame.spriteRect.height;
		// A frame stored rotated in the sheet takes the rotated vertex layout; the texture
		// coordinates are the same either way.
		if (frame.isRotated()) {
			this.vertexBuffer = GLHelper.createRotatedVertices(left, top, right, bottom);
		} else {
			this.vertexBuffer = GLHelper.createVertices(left, top, right, bottom);
		}
	}

	/**
	 * parse Frame data of sprite sheet file.
	 * 
	 * @param json
	 *            json string
	 * @return sprites of the frames
	 * 
	 * @see talroVel.opengl.frame.SpriteDef
	 * 
	 * @throws JSONException
	 *             JSON file format changed
	 */
	private static Sprite[] parseFrames(Texture texture, String json) throws JSONException {
		// Builds one Sprite per parsed SpriteDef, in the parser's order, all sharing the same
		// texture.
		SpriteDef[] frames = new SpriteParser(json).parse();
		Sprite[] result = new Sprite[frames.length];
		for (int i = 0; i < frames.length; i++) {
			result[i] = new Sprite(texture, frames[i]);
		}
		return result;
	}

	/**
	 * load all frames of a sprite sheet; without frame data the whole texture is one frame.
	 * 
	 * @param imagePath
	 *            path of image file
	 * @return Sprite[]
	 * @throws IOException
	 *             FileNotFoundException
	 * @throws JSONException
	 *             JSON file format changed
	 */
	public static Sprite[] loadFrames(Texture texture, String imagePath, Resources resources)
			throws IOException, JSONException {
		InputStream in;
		Sprite result[];
		try {
			// load the frame data and parse it
			in = resources.getAssets().open(
					imagePath.substring(0, imagePath.lastIndexOf(".")) + ".rdf");
			result = Sprite.parseFrames(
					texture,
					StreamUtils.readAll(new BufferedReader(
							new InputStreamReader(in))));
		} catch (FileNotFoundException e) {
			// no frame data. So it is just one BIG frame
			result = new Sprite[1];
			Region region = new Region(0, 0, texture.getWidth(), texture.getHeight());
			result[0] = new Sprite(texture, new SpriteDef(region, region, new Size(
					region.width, region.height)));
		}
		return result;
	}
}

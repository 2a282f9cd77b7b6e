/*
 * Loads an asset image in two steps. load decodes the bitmap once and, when given a GL context,
 * uploads it; reload uploads it again into a new context from the kept bitmap. loaded and uploaded
 * record which step is done, and textureId names the uploaded texture in the current context.
 */
package talroVel.opengl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets. loaded: the bitmap is decoded (its size is known); uploaded: it is in
 * the current GL context under textureId. The bitmap is kept to upload it again after the context
 * is lost.
 */
public final class Texture {
	public boolean loaded;
	public boolean uploaded;
	public int textureId;
	public final List sprites = new ArrayList();
	private final String name;
	private Bitmap bitmap;

	Texture(final String name) {
		this.name = name;
	}

	/**
	 * The asset path, e.g. "blade/particles.png".
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Valid only after load has decoded the bitmap.
	 */
	public final int getWidth() {
		return bitmap.getWidth();
	}

	public final int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * Decodes the image if needed, and uploads it when gl is not null.
	 */
	public final void load(final Resources resources, final GL10 gl) throws IOException {
		if (!loaded) {
			// The path is relative to the assets folder.
			final InputStream in = resources.getAssets().open(name);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed even when decoding throws.
				in.close();
			}
			// decodeStream returns null for data it cannot decode; loaded stays false, so a later
			// load tries again.
			if (bitmap == null)
				throw new IOException("not an image: " + name);
			loaded = true;
		}
		// With a null gl the image is only decoded, so decoding can happen before a GL context
		// exists.
		if (gl != null && !uploaded)
			upload(gl);
	}

	/**
	 * Uploads the image into a new GL context.
	 */
	public final void reload(final GL10 gl) {
		// Texture names from a lost context are no longer valid, so a fresh id is generated; a
		// texture not yet decoded waits for load.
		uploaded = false;
		if (loaded)
			upload(gl);
	}

	private void upload(final GL10 gl) {
		final int[] ids = new int[1];
		// Each upload takes a new texture name.
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		GLHelper.bindTexture(gl, textureId);
		// Linear filtering both ways and clamping at the edges, so sampling near a sprite's border
		// does not wrap round to the opposite side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// Uploads level 0 in the bitmap's own format; because the min filter is linear and needs
		// no mipmaps, the texture is complete with this one level.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		uploaded = true;
	}
}

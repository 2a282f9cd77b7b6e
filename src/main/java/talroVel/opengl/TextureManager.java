/*
 * Caches one Texture per image path in a static map that all callers share. loadTexture decodes a
 * new path, stores it, and hands it to SpriteManager to register its frames. reloadAll later calls
 * reload with a GL context on every stored texture. Both methods lock on the class, so loading and
 * reloading never interleave.
 */
package talroVel.opengl;

import android.content.res.Resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

/**
 * Holds each texture once, by image path.
 */
public final class TextureManager {
	private static final HashMap textures = new HashMap();

	/**
	 * Decodes the image and gives SpriteManager its frames; an image already loaded is left as it
	 * is. The upload to GL waits for the first draw.
	 */
	public static synchronized void loadTexture(final Resources resources, final String imagePath)
			throws IOException, JSONException {
		// A path already in the map returns at once, so a second call for the same image neither
		// decodes it nor registers its frames again.
		if (!textures.containsKey(imagePath)) {
			final Texture texture = new Texture(imagePath);
			texture.load(resources, null);
			// The texture is stored only after load returns; if load throws, the path stays absent
			// and a later call tries again.
			textures.put(imagePath, texture);
			SpriteManager.loadSprites(texture, imagePath);
		}
	}

	public static synchronized void reloadAll(final GL10 gl) {
		// The order of iteration follows the HashMap, not the order in which textures were loaded.
		final Iterator it = textures.values().iterator();
		while (it.hasNext())
			((Texture) it.next()).reload(gl);
	}
}

/*
 * Static registry that maps integer sprite keys to Sprites. Keys from offset up to offset plus the
 * number of image paths index the sprites array. These slots fill lazily: on an empty slot,
 * getSprite has TextureManager load that key's image, then reads the slot again. loadSprites puts
 * every frame of a texture at its getIndex slot. Other keys are looked up in extraSprites. init
 * must come before any lookup, and setResources and setGL before loading or drawing. Load failures
 * end the process.
 */
package talroVel.opengl;

import android.content.res.Resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

import talroVel.basic.Logger;

/**
 * Sprite Manager<br/>
 */
public final class SpriteManager {
	/**
	 * Matches the 128 that Sprite.getIndex subtracts from a stored key.
	 */
	private final static int offset = 128;
	// all sprite
	private static int maxKey = 100000;
	/**
	 * Array slot i holds the sprite for key offset + i.
	 */
	private static Sprite[] sprites;
	private static HashMap extraSprites;
	protected static ImageSource imageSource;
	private static Resources resources = null;
	private static GL10 gl = null;

	/**
	 * load all the sprite.
	 */
	public static void loadAll() {
		// Asks for every key from 128 up, which loads each texture that is not yet loaded.
		for (int i = 0; i < sprites.length; i++) {
			getSprite(offset + i);
		}
	}

	/**
	 * draw an sprite with saved texture coordinates/vertices
	 * 
	 * @param spriteCode
	 *            index of sprite
	 */
	public static void drawSprite(int spriteCode) {
		// A key with no sprite draws nothing.
		Sprite sprite = getSprite(spriteCode);
		if (sprite != null) {
			sprite.draw(gl);
		}
	}

	/**
	 * draw an sprite with user provided texture coordinates/vertices.
	 * 
	 * @param spriteCode
	 *            index of sprite
	 * @param buffer
	 *            UnionBuffersBase
	 */
	public static void drawSpriteWith(int spriteCode, UnionBuffersBase buffer) {
		Sprite sprite = getSprite(spriteCode);
		if (sprite != null && buffer != null) {
			sprite.drawWith(gl, buffer);
		}
	}

	public static void setResources(Resources res) {
		SpriteManager.resources = res;
	}

	/**
	 * <p>
	 * make sure the texture is loaded
	 * </p>
	 * 
	 * @param s
	 *            Sprite
	 * 
	 */
	protected static void ensureLoaded(Sprite s) {
		// An IOException here ends the process through System.exit(0).
		if (!s.texture.loaded || !s.texture.uploaded) {
			try {
				s.texture.load(resources, gl);
			} catch (IOException e) {
				e.printStackTrace();
				System.exit(0);
			}
		}
	}

	public static synchronized void init(ImageSource source) {
		SpriteManager.imageSource = source;
		// Only the first call allocates. Later calls swap imageSource but keep the array size. For
		// 40 image paths, keys 128 to 167 index the array and maxKey becomes 268.
		if (sprites == null) {
			sprites = new Sprite[source.getImagePaths().length];
			extraSprites = new HashMap();
			maxKey = offset + source.getImagePaths().length + 100;
		}
	}

	/**
	 * <p>
	 * load all sprites of a texture.
	 * </p>
	 * 
	 * @param texture
	 *            Texture
	 * @param imagePath
	 *            Image file path.
	 * 
	 * @throws IOException
	 *             FileNotFoundException
	 * @throws JSONException
	 *             JSON file format changed
	 * 
	 */
	protected static void loadSprites(Texture texture, String imagePath) throws IOException, JSONException {
		Sprite[] frames = Sprite.loadFrames(texture, imagePath, resources);
		int i;
		// Each frame goes to its getIndex slot and is also added to its texture's sprites list.
		for (i = 0; i < frames.length; i++) {
			Sprite frame = frames[i];
			SpriteManager.sprites[frame.getIndex()] = frame;
			texture.sprites.add(frames[i]);
		}
	}

	public static synchronized void setGL(GL10 gl) {
		SpriteManager.gl = gl;
	}

	/**
	 * get the sprite according to frame key
	 * 
	 * @param key
	 *            frame key
	 * @return sprite object
	 */
	public static synchronized Sprite getSprite(int key) {
		Sprite result = null;
		// With 10 image paths, keys 128 to 137 use the array. A key such as 140 goes to
		// extraSprites, which logs a warning and returns null when the key is absent.
		if (offset <= key && key < (offset + sprites.length)) {
			if (sprites[key - offset] == null) {
				try {
					String imagePath = imageSource.getImagePath(key);
					// If the texture is loaded but this slot is still empty afterwards, null is
					// returned below.
					TextureManager.loadTexture(resources, imagePath);
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure to load the texture ends the process.
					System.exit(0);
				}
			}
			result = sprites[key - offset];
		} else {
			if (!extraSprites.containsKey(key)) {
				Logger.warn("ext key " + key);
			}
			result = (Sprite) extraSprites.get(key);
		}
		return result;

	}

	// ---------------------------
	// context manage
	// ---------------------------

	public static void reloadAll(GL10 gl) {
		// Reloads after the GL context changes. TextureManager handles its own textures, and the
		// textures of extra sprites are reloaded here one by one.
		TextureManager.reloadAll(gl);
		Iterator it = extraSprites.values().iterator();
		while (it.hasNext()) {
			((Sprite) it.next()).texture.reload(gl);
		}
	}

	public static void reloadSprite(int key) {
		Sprite s = getSprite(key);
		if (s != null) {
			try {
				// Loads the texture again without checking its loaded or uploaded flags.
				s.texture.load(resources, gl);
			} catch (IOException e) {
				e.printStackTrace();
				System.exit(0);
			}
		}
	}
}

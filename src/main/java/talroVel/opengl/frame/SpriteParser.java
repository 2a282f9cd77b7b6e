/*
 * Turns a frame file's JSON text into an array of SpriteDef, one per entry of "frames", in file
 * order. The text is kept as given and read only when parse is called. Every call therefore parses
 * it afresh and returns new objects.
 */
package talroVel.opengl.frame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a sprite sheet's frame file: the asset next to the image, same path with ".rdf" in place
 * of the image extension (ball.png: ball.rdf). It is JSON in TexturePacker's "JSON array" layout:
 *
 * <pre>
 * {"frames":[{"filename":"bq7","frame":{"x":0,"y":0,"w":64,"h":64},"rotated":false,
 *             "spriteSourceSize":{"x":0,"y":0,"w":64,"h":64},"sourceSize":{"w":64,"h":64}}, ...],
 *  "meta":{"image":"ball.png","size":{"w":256,"h":256}}}
 * </pre>
 *
 * All values are pixels, x and y from the top left. filename is the frame name, any extension
 * dropped; the image's frame ids are keyed "image path/frame name" ("ball.png/bq7"). frame is the
 * frame's place in the image, w and h as unrotated (SpriteDef.textureRect); rotated: stored turned
 * 90 degrees clockwise; spriteSourceSize is the trimmed content inside the original frame
 * (spriteRect); sourceSize the original frame size (size). meta is not read. An image without a
 * frame file is one frame.
 */
public final class SpriteParser {
	private final String json;

	public SpriteParser(final String json) {
		this.json = json;
	}

	public final SpriteDef[] parse() throws JSONException {
		// A missing "frames" key or a missing key in any entry makes the org.json getters throw
		// JSONException, so one bad entry fails the whole parse. An empty array gives an empty
		// result.
		final JSONArray frames = new JSONObject(json).getJSONArray("frames");
		final SpriteDef[] result = new SpriteDef[frames.length()];
		for (int i = 0; i < result.length; i++) {
			final JSONObject frame = frames.getJSONObject(i);
			String name = frame.getString("filename");
			// Only the last extension is dropped: "bq7.png" becomes "bq7", "a.b.png" becomes
			// "a.b", and a name without a dot stays whole.
			if (name.lastIndexOf('.') >= 0)
				name = name.substring(0, name.lastIndexOf('.'));
			final JSONObject size = frame.getJSONObject("sourceSize");
			// sourceSize arrives as ints and is widened into the float Size. The rotated key is
			// required, not defaulted.
			result[i] = new SpriteDef(name, region(frame.getJSONObject("frame")),
					region(frame.getJSONObject("spriteSourceSize")),
					new Size(size.getInt("w"), size.getInt("h")), frame.getBoolean("rotated"));
		}
		return result;
	}

	private static Region region(final JSONObject rect) throws JSONException {
		return new Region(rect.getInt("x"), rect.getInt("y"), rect.getInt("w"), rect.getInt("h"));
	}
}

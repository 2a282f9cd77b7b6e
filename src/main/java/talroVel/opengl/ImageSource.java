/*
 * Maps frame ids to image paths, and "path/name" keys to frame ids; e.g. frame 130 is the path at
 * index 2.
 */
package talroVel.opengl;

import java.util.HashMap;

/**
 * Where sprites come from: frame ids start at 128.
 */
public interface ImageSource {
	/**
	 * One image path per frame id, at index id - 128.
	 */
	String[] getImagePaths();

	String getImagePath(int id);

	/**
	 * Frame id for each "image path/frame name" key; a whole-image frame has the key "image path/".
	 */
	HashMap getKeys();
}

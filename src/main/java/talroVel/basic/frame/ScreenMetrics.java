/*
 * init, called from the activity's onCreate, stores the display's pixel size. The game size is
 * fixed, and the renderer's projection maps those 800 by 480 units across the viewport.
 */
package talroVel.basic.frame;

/**
 * The screen in pixels and the game space it shows: 800 x 480 stretched over the whole screen.
 */
public final class ScreenMetrics {
	private static int screenWidth;
	private static int screenHeight;

	static void init(final int width, final int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getGameWidth() {
		return 800;
	}

	public static int getGameHeight() {
		return 480;
	}
}

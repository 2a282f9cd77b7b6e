/*
 * Density in dpi, recorded by the activity's onCreate.
 */
package talroVel.basic.frame;

public final class ScreenInfo {
	private static int densityDpi;

	static void init(final int dpi) {
		densityDpi = dpi;
	}

	public static int getDensityDpi() {
		return densityDpi;
	}
}

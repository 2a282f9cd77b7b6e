package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's banner size type; {@code BANNER} is the standard 320x50 dp
 * banner.
 */
public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	/**
	 * The legacy SDK's AdSize offers getWidth and getHeight; this stub has no getters, only these
	 * package fields.
	 */
	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's banner size type under the name the game uses; {@code a} is
 * the standard 320x50 dp banner.
 */
public final class d {

	public static final d a = new d(320, 50);

	final int width;
	final int height;

	private d(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

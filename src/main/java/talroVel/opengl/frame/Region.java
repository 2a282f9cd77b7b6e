/*
 * An immutable rectangle of integer pixels; SpriteParser fills one from each JSON rectangle's x,
 * y, w and h.
 */
package talroVel.opengl.frame;

/**
 * A rectangle in pixels, x and y at its top left.
 */
public final class Region {
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public Region(final int x, final int y, final int width, final int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}

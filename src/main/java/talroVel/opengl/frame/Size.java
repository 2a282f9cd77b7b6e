/*
 * An immutable width and height, used for a frame's original size.
 */
package talroVel.opengl.frame;

public final class Size {
	public final float width;
	public final float height;

	public Size(final float width, final float height) {
		this.width = width;
		this.height = height;
	}
}

/*
 * Describes one frame immutably: where it sits in the image, its trimmed content and its original
 * size, plus a name and a rotation flag. SpriteParser builds named frames through the package
 * constructor; other callers can only build an unnamed, unrotated one.
 */
package talroVel.opengl.frame;

/**
 * One frame of a sprite sheet. textureRect: where the frame lies in the image (width and height
 * as unrotated); spriteRect: the trimmed content inside the original frame; size: the original
 * frame size.
 */
public final class SpriteDef {
	public final Region textureRect;
	public final Region spriteRect;
	public final Size size;
	private final String name;
	private final boolean rotated;

	/**
	 * A frame without a name, the whole image.
	 */
	public SpriteDef(final Region textureRect, final Region spriteRect, final Size size) {
		// The name is null and rotation is false, so getSheetWidth and getSheetHeight return
		// textureRect as it stands.
		this(null, textureRect, spriteRect, size, false);
	}

	SpriteDef(final String name, final Region textureRect, final Region spriteRect, final Size size, final boolean rotated) {
		this.name = name;
		this.textureRect = textureRect;
		this.spriteRect = spriteRect;
		this.size = size;
		this.rotated = rotated;
	}

	/**
	 * Stored in the image turned 90 degrees clockwise.
	 */
	public final boolean isRotated() {
		return rotated;
	}

	/**
	 * Width and height as the frame lies in the image: swapped for a rotated frame.
	 */
	public final int getSheetWidth() {
		// A rotated frame whose textureRect is 64 wide and 32 high occupies 32 by 64 pixels in the
		// image, so this returns 32 and getSheetHeight returns 64.
		return rotated ? textureRect.height : textureRect.width;
	}

	public final int getSheetHeight() {
		return rotated ? textureRect.width : textureRect.height;
	}

	/**
	 * The frame name without extension, null for a whole image.
	 */
	public final String getName() {
		return name;
	}
}

package talroVel.basic.util;

/**
 * Shared scratch array: read the values right after they are written.
 */
public final class TempArrays {
	public static final float[] floats = new float[2];
}

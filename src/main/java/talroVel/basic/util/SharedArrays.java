package talroVel.basic.util;

/**
 * Shared scratch point: read it right after it is written.
 */
public final class SharedArrays {
	public static final float[] POINT = new float[2];
}

/*
 * One static two-float array that every caller shares, so each write replaces the previous result.
 */
package talroVel.basic.util;

/**
 * Shared scratch values: read them right after they are written.
 */
public final class ScratchBuffer {
	public static final float[] values = new float[2];
}

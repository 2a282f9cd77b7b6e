/*
 * Gives each particle start and end values for colour, alpha, scale and rotation drawn from shared
 * FloatValue sources, and blends them linearly by the elapsed share of the particle's life. sample
 * fixes those values and writes the life into the inherited duration; apply then reads the
 * inherited elapsed against it. restart resets the counter and samples again, so a reused particle
 * gets new values. The finished flag is separate from the counter: only finish sets it and reset
 * clears it.
 */
package talroVel.basic.node.particle.motion;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.counter.BaseCounter;
import talroVel.basic.node.modifier.ModifierListener;
import talroVel.basic.node.motion.ResettableModifier;
import talroVel.basic.node.particle.FloatValue;

/**
 * Moves a particle's colour, alpha, size (a scale) and rotation from their start to their finish
 * values over its life in ms. Each restart samples new values.
 */
public final class ParticleModifier extends BaseCounter implements ResettableModifier {
	/**
	 * Value sources for every start and finish value, read once per sample so one particle keeps
	 * its values for its whole life.
	 */
	private final FloatValue red, finishRed, green, finishGreen, blue, finishBlue;
	private final FloatValue alpha, finishAlpha, size, finishSize, rotationStart, rotationEnd, life;
	/**
	 * Values fixed by the last sample and used by apply until the next restart.
	 */
	private float r0, r1, g0, g1, b0, b1, a0, a1, s0, s1, rot0, rot1;
	private ModifierListener listener;
	private boolean finished = false;

	public ParticleModifier(FloatValue red, FloatValue finishRed, FloatValue green,
			FloatValue finishGreen, FloatValue blue, FloatValue finishBlue, FloatValue alpha,
			FloatValue finishAlpha, FloatValue size, FloatValue finishSize,
			FloatValue rotationStart, FloatValue rotationEnd, FloatValue life) {
		this.red = red;
		this.finishRed = finishRed;
		this.green = green;
		this.finishGreen = finishGreen;
		this.blue = blue;
		this.finishBlue = finishBlue;
		this.alpha = alpha;
		this.finishAlpha = finishAlpha;
		this.size = size;
		this.finishSize = finishSize;
		this.rotationStart = rotationStart;
		this.rotationEnd = rotationEnd;
		this.life = life;
		// Sampled at construction, so apply has values before the first restart.
		sample();
	}

	private void sample() {
		r0 = red.getValue();
		r1 = finishRed.getValue();
		g0 = green.getValue();
		g1 = finishGreen.getValue();
		b0 = blue.getValue();
		b1 = finishBlue.getValue();
		a0 = alpha.getValue();
		a1 = finishAlpha.getValue();
		s0 = size.getValue();
		s1 = finishSize.getValue();
		rot0 = rotationStart.getValue();
		rot1 = rotationEnd.getValue();
		// The life goes into the inherited duration, so each particle can live a different length
		// of time.
		duration = life.getValue();
	}

	public final void setListener(ModifierListener listener) {
		this.listener = listener;
	}

	@Override
	public final void apply(ElfBasicNode node) {
		// t is the share of life passed; e.g. elapsed 250 of 1000 ms turns red going from 0 to 1
		// into 0.25. A life of zero or less jumps straight to the finish values.
		float t = duration > 0 ? elapsed / duration : 1;
		node.setColor(r0 + (r1 - r0) * t, g0 + (g1 - g0) * t, b0 + (b1 - b0) * t);
		node.setAlpha(a0 + (a1 - a0) * t);
		node.setScale(s0 + (s1 - s0) * t);
		node.setRotation(rot0 + (rot1 - rot0) * t);
	}

	@Override
	public final void onEnd(ElfBasicNode node) {
		// With no listener set, the end passes without effect.
		if (listener != null) {
			listener.accept(node);
		}
	}

	@Override
	public final boolean isDone() {
		return finished;
	}

	@Override
	public final void finish() {
		finished = true;
	}

	@Override
	public final void reset() {
		// The counter reset runs first, then the finished flag is cleared.
		super.reset();
		finished = false;
	}

	/**
	 * Does nothing, since this modifier sets no position.
	 */
	@Override
	public final void setOrigin(float x, float y) {
	}

	// the copy shares the value sources and samples its own values
	@Override
	public final ParticleModifier copy() {
		return new ParticleModifier(red, finishRed, green, finishGreen, blue, finishBlue, alpha,
				finishAlpha, size, finishSize, rotationStart, rotationEnd, life);
	}

	@Override
	public final void restart() {
		// Clears the counter and the finished flag, then draws a new set of values and a new life.
		reset();
		sample();
	}
}

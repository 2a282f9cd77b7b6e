/*
 * Configures a ParticleEmitter subclass entirely through its constructor, which passes the parent
 * and ordinal straight through with a CircleSource, the entry at index 6 of EMITTER_PRESETS,
 * thirteen RandomizedValue settings and one AcceleratedCurveModifier built from seven more
 * RandomizedValue settings.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.basic.node.particle.RandomizedValue;
import talroVel.basic.node.motion.AcceleratedCurveModifier;
import talroVel.basic.node.source.CircleSource;
import talroVel.basic.ordinal.ElfOrdinal;

public final class BatSprite extends ParticleEmitter implements SpriteIds {
	public BatSprite(ElfBasicNode parent, ElfOrdinal ordinal) {
		// The arguments are positional and their meaning is fixed by the ParticleEmitter
		// constructor, so inserting or moving one RandomizedValue shifts the meaning of every
		// later one; every value here passes 0 as its byte argument.
		super(parent, ordinal, new CircleSource(), EMITTER_PRESETS[6],
				new RandomizedValue(0.15f, 0, (byte) 0),
				new RandomizedValue(0.35f, 0.35f, (byte) 0),
				new RandomizedValue(0.9f, 0.9f, (byte) 0),
				new RandomizedValue(0.2f, 0.2f, (byte) 0),
				new RandomizedValue(0.3f, 0, (byte) 0),
				new RandomizedValue(0.8f, 0.8f, (byte) 0),
				new RandomizedValue(0.4f, 0, (byte) 0),
				new RandomizedValue(0.3f, 0.3f, (byte) 0),
				new RandomizedValue(2.0f, 2.0f, (byte) 0),
				new RandomizedValue(0.2f, 0.2f, (byte) 0),
				new RandomizedValue(0, 360, (byte) 0),
				new RandomizedValue(0, 360, (byte) 0),
				new RandomizedValue(1000, 1500, (byte) 0),
				new AcceleratedCurveModifier(
						new RandomizedValue(1f, 1f, (byte) 0),
						new RandomizedValue(0, 6.28f, (byte) 0),
						new RandomizedValue(20f, 20f, (byte) 0),
						new RandomizedValue(20f, 20f, (byte) 0),
						new RandomizedValue(0f, 0f, (byte) 0),
						new RandomizedValue(0f, 0f, (byte) 0),
						new RandomizedValue(-1f, -1f, (byte) 0)));
	}
}

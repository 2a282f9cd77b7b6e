package com.cylavo.PowerBat;

/**
 * Frame ids of the swipe effect.
 */
interface SpriteIds {
	// blade/slice_body_01 to 06, the textures of the swipe trail
	int[] comboFrames = { 443, 444, 445, 446, 447, 448 };
	// blade/particles p1 to p16
	int[] EMITTER_PRESETS = { 433, 432, 431, 430, 429, 428, 427, 436, 435, 434, 442, 441, 440, 439, 438, 437 };
	// particle textures the aim effect picks from at random
	int[] TYPES = EMITTER_PRESETS;
}

package com.cylavo.PowerBat;

/**
 * Glyph tables for BitmapText. Each table lines up with the character string its callers pass, one
 * frame id per character.
 */
final class TextStyle {
	// "0123456789" (sp0 to sp9), beside the sp icon
	static final int[] scoreStyle = LevelData.spGlyphs;
	// "+0123456789" (padd, p0 to p9)
	static final int[] spStyle = LevelData.plusGlyphs;
	// "csLl0123456789" (combo, score, lv, level, level0 to level9)
	static final int[] DEFAULT = LevelData.bannerGlyphs;
	// "0123456789+" (b0 to b9, badd)
	static final int[] score = LevelData.scoreGlyphs;
}

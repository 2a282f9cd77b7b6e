/*
 * Holds static int tables and no methods; each array is public and final, which fixes only the
 * reference, so any class can overwrite entries and every reader sees the change.
 */
package com.cylavo.PowerBat;

/**
 * Trailing commas in these literals add no element, so scoreGlyphs has 11 entries and
 * bannerGlyphs has 14.
 */
public final class LevelData {

	/**
	 * Outer length is 4 but every row has length 0, so reading any element throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static float[][] emptyEnemyShipTrack = {

	{}

	, {}

	, {}

	, {} };

	public final static int[] scoreGlyphs = { 320, 326, 352, 336, 329, 359, 348,
			334, 318, 311, 333, };

	/**
	 * Twelve entries, while the other glyph arrays here hold 10 to 14, so each loop needs its own
	 * array's length as bound.
	 */
	public final static int[] distanceGlyphs = { 281, 292, 282, 287, 288, 290, 283,
			279, 291, 284, 289, 293, };

	public final static int[] levelGlyphs = { 340, 360, 312, 356, 354, 351, 349,
			347, 350, 342, 325, };

	public final static int[] bannerGlyphs = { 314, 319, 330, 361, 331, 339, 346,
			338, 316, 313, 327, 322, 335, 357, };

	public final static int[] spGlyphs = { 258, 245, 212, 190, 184, 272, 253,
			210, 274, 232, };

	public final static int[] plusGlyphs = { 238, 215, 256, 198, 219, 207, 230,
			242, 248, 177, 182, };

	public final static int[] upgradeLevelGlyphs = { 224, 181, 201, 211, 192, 222, 229,
			193, 254, 204, 196, };

	public final static int[] upgradeAddGlyphs = { 195, 175, 227, 239, 186, 188, 250,
			179, 213, 269, 251, };

	public final static int[] unlockLevelGlyphs = {
			194, 262, 223, 240, 189, 209, 221, 231, 252, 187, };

	/**
	 * Five pairs, matching the five entries of stepCounts, so indexes 0 to 4 are valid in both and
	 * index 0 is all zeros in each.
	 */
	public final static int[][] stepTable = { { 0, 0 }, { 1, 0 }, { 2, 1 },
			{ 4, 2 }, { 6, 4 } };

	public final static int[] stepCounts = { 0, 3, 6, 10, 18 };

	public final static int[] ballFrames = { 135, 135,
			134, 133, 132, 129, 137, 128,
			131 };

	/**
	 * 57 rows of four ints; each trailing number is the index of the last row on its line. The
	 * first column groups rows: 1 for rows 0 to 45, 3 for 46 to 51, 4 for 52 to 54, 5 for 55 and
	 * 56. In the first group the third column rises 200 per row, except the jump from 4800 to 6000
	 * at row 27.
	 */
	public final static int[][] stageTable = { { 1, 3, -400, 750 }, // 0
			{ 1, 5, -200, 650 }, { 1, 3, 0, 650 }, { 1, 1, 200, 650 },
			{ 1, 1, 400, 750 }, { 1, 4, 600, 850 }, { 1, 1, 800, 850 },
			{ 1, 3, 1000, 750 }, { 1, 5, 1200, 650 }, { 1, 3, 1400, 650 },
			{ 1, 2, 1600, 750 }, { 1, 3, 1800, 850 }, { 1, 5, 2000, 950 },
			{ 1, 2, 2200, 1050 }, { 1, 5, 2400, 1150 }, { 1, 1, 2600, 1150 },
			{ 1, 1, 2800, 1050 }, { 1, 4, 3000, 950 }, { 1, 1, 3200, 850 }, // 18
			{ 1, 3, 3400, 750 }, { 1, 5, 3600, 650 }, { 1, 3, 3800, 650 },
			{ 1, 2, 4000, 750 }, { 1, 3, 4200, 850 }, { 1, 5, 4400, 950 },
			{ 1, 2, 4600, 1050 }, { 1, 5, 4800, 1150 }, { 1, 1, 6000, 1300 }, // 27
			{ 1, 1, 6200, 1400 }, { 1, 4, 6400, 1500 }, { 1, 1, 6600, 1600 },
			{ 1, 3, 6800, 1700 }, { 1, 5, 7000, 1800 }, { 1, 3, 7200, 1900 },
			{ 1, 2, 7400, 2000 }, { 1, 3, 7600, 2000 }, { 1, 5, 7800, 2000 }, // 36
			{ 1, 2, 8000, 2000 }, { 1, 5, 8200, 2000 }, { 1, 1, 8400, 1950 },
			{ 1, 1, 8600, 1850 }, { 1, 4, 8800, 1750 }, { 1, 2, 9000, 1650 },
			{ 1, 2, 9200, 1750 }, { 1, 2, 9400, 1850 }, { 1, 1, 9600, 1950 }, // 45
			{ 3, 1, 1000, 1600 }, { 3, 2, 2000, 1700 }, { 3, 2, 3000, 1900 }, // 48
			{ 3, 1, 4000, 1800 }, { 3, 2, 5000, 1900 }, { 3, 1, 6000, 1800 }, // 51
			{ 4, 1, 1400, 2700 }, { 4, 1, 6600, 2500 }, { 4, 1, 12400, 2800 }, // 54
			{ 5, 1, 2400, 3900 }, { 5, 1, 6400, 4200 }, };// 56

	/**
	 * 35 rows of three ints, the first always 100 or 101; the extra comma in { 101, 3, 80, } adds
	 * no element, so that row has three like the rest.
	 */
	public static final int[][] bonusTable = { { 100, 2, 0 }, { 101, 1, 100 },
			{ 101, 2, 100 }, { 101, 4, 110 }, { 101, 3, 130 }, { 100, 1, 150 },
			{ 101, 7, 100 }, { 101, 3, 110 }, { 100, 8, 130 }, { 101, 6, 100 },
			{ 100, 5, 150 }, { 100, 7, 70 }, { 101, 8, 118 }, { 101, 11, 80 },
			{ 100, 7, 100 }, { 101, 5, 120 }, { 101, 9, 80 }, { 100, 9, 150 },
			{ 101, 3, 80, }, { 101, 6, 100 }, { 100, 3, 125 }, { 100, 4, 160 },
			{ 100, 8, 110 }, { 101, 10, 80 }, { 101, 3, 180 }, { 100, 6, 236 },
			{ 101, 1, 80 }, { 101, 7, 100 }, { 100, 2, 108 }, { 101, 3, 86 },
			{ 101, 9, 60 }, { 100, 4, 138 }, { 101, 1, 88 }, { 100, 9, 156 },
			{ 100, 4, 118 }, };

}

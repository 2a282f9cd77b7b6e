/*
 * One ordinal scale is shared by node draw order, BindingList sorting and the touch priority
 * cut-off. Declaration order is the ordinal, so moving a constant changes all three.
 */
package talroVel.basic;

import talroVel.basic.ordinal.ElfOrdinal;

/**
 * Drawing layers run back to front; siblings are drawn in ascending ordinal. The touch
 * priorities follow them front-most first: a binding gets a touch while its ordinal is not above
 * the scene priority.
 */
public enum ElfType implements ElfOrdinal {
	BACKGROUND_BELOW,
	BACKGROUND,
	BACKGROUND_ABOVE,
	MEDIUM_SHOT_BELOW,
	MEDIUM_SHOT,
	MEDIUM_SHOT_ABOVE,
	FOREGROUND_BELOW,
	FOREGROUND,
	FOREGROUND_ABOVE,
	FOREGROUND_ALWAYS,
	AREA_ABOVE,
	AREA,
	ARE_BELOW,
	BACKGROUND_AREA,
}

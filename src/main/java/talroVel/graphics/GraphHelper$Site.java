package talroVel.graphics;

/**
 * Where a point lies against the line through p1 and p2 (GraphHelper.locate).
 */
public enum GraphHelper$Site {
	P1_EXTEND, P2_EXTEND, ON_LINE, OUT_VERTEX, LEFT_SIDE, RIGHT_SIDE
}

package talroVel.basic.node.modifier;

/**
 * How LineModifier scales a line: from its start (LEFT), about its middle (CENTRE) or towards
 * its end (RIGHT).
 */
public enum LineModifier$Align {
	LEFT, CENTRE, RIGHT
}

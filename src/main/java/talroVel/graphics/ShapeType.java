/*
 * Tags each Shape with its kind; Polygon, for example, reports POLYGON.
 */
package talroVel.graphics;

public enum ShapeType {
	CIRCLE, RECTANGLE, POLYGON
}

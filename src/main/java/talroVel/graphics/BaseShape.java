/*
 * Common abstract root for the shapes, adding nothing to Shape.
 */
package talroVel.graphics;

public abstract class BaseShape implements Shape {
	
}

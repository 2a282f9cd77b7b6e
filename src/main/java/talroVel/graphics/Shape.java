/*
 * The common contract for 2D outlines: hit tests, collision, translation, vertex access and
 * triangle indices for drawing.
 */
package talroVel.graphics;

/**
 * A 2D outline with y up.
 */
public interface Shape {
	ShapeType getType();

	boolean contains(float x, float y);

	boolean collidesWith(Shape shape);

	int getVertexCount();

	void translate(float x, float y);

	float[] getXs();

	float[] getYs();

	/**
	 * Vertex indices, three for each triangle that fills the shape.
	 */
	short[] getIndices();
}

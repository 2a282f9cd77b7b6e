/*
 * A Shape that also gives triangle indices for drawing it as a mesh.
 */
package talroVel.graphics;

/**
 * A shape drawn as a mesh: getTriangles gives at least (vertex count - 2) * 3 indices.
 */
public interface MeshShape extends Shape {
	short[] getTriangles();
}

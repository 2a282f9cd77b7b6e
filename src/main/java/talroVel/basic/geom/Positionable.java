/*
 * Anything with a two-dimensional position that can be read and set.
 */
package talroVel.basic.geom;

public interface Positionable {
	public float getPosX();
	public float getPosY();
	public void setPosition(float x, float y);
}

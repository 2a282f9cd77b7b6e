/*
 * Holds the position shared by point sources, starting at (0, 0); subclasses pick points around it
 * in fillPosition.
 */
package talroVel.basic.node.source;

public abstract class PointBase
  implements PointSource
{
  protected float posX = 0.0F;
  protected float posY = 0.0F;
  
  @Override
  public final float getPosX()
  {
    return posX;
  }
  
  @Override
  public final void setPosition(float x, float y)
  {
    posX = x;
    posY = y;
  }
  
  @Override
  public final float getPosY()
  {
    return posY;
  }
}

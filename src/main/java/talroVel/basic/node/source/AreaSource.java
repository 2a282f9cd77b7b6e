/*
 * Base for point sources that spread positions over an area of a given width and height.
 */
package talroVel.basic.node.source;

public abstract class AreaSource
  extends PointBase
{
  protected float width;
  protected float height;
  
  public AreaSource(float width, float height)
  {
    this.width = width;
    this.height = height;
  }
}

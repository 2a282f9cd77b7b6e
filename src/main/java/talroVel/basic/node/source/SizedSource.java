/*
 * Base for point sources whose width and height both default to 20.
 */
package talroVel.basic.node.source;

public abstract class SizedSource
  extends PointBase
{
  protected float width = 20.0F;
  
  protected float height = 20.0F;
}

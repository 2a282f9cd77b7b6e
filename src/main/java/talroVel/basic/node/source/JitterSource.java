package talroVel.basic.node.source;

import talroVel.extend.RandomHelper;

/**
 * Width and height are full extents, halved here to give offsets either side of the position.
 */
public final class JitterSource
  extends AreaSource
{
  public JitterSource(float width, float height)
  {
    super(width, height);
  }
  
  // Picks a random point inside the rectangle centred on the position.
  @Override
  public final void fillPosition(float[] out)
  {
    out[0] = (this.posX + RandomHelper.nextFloat(-this.width * 0.5F, this.width * 0.5F));
    out[1] = (this.posY + RandomHelper.nextFloat(-this.height * 0.5F, this.height * 0.5F));
  }
}

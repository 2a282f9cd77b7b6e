package talroVel.basic.node.source;

import talroVel.extend.RandomHelper;

public final class CircleSource
  extends SizedSource
{
  // Picks a random point inside the ellipse centred on the position.
  @Override
  public final void fillPosition(float[] out)
  {
    // 6.2831855 is 2π, so the angle covers a full turn.
    float angle = RandomHelper.nextFloat() * 6.2831855F;
    float scale = RandomHelper.nextFloat();
    // Width and height act as radii here, not full extents as in JitterSource.
    out[0] = (this.posX + this.width * (float)Math.cos(angle) * scale);
    out[1] = ((float)Math.sin(angle) * this.height * scale + this.posY);
  }
}

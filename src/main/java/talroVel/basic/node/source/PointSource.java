/*
 * A Positionable that fills an array with a point derived from its position.
 */
package talroVel.basic.node.source;

import talroVel.basic.geom.Positionable;

public interface PointSource
  extends Positionable
{
  public void fillPosition(float[] out);
}

package talroVel.basic.node.motion;

import talroVel.basic.node.modifier.Modifier;

public abstract interface ResettableModifier
  extends Modifier
{
  /**
   * Sets the point the motion is measured from; some implementations ignore it.
   */
  public abstract void setOrigin(float x, float y);
  
  public abstract ResettableModifier copy();
  
  public abstract void restart();
}

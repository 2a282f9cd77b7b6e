/*
 * A Modifier that can take an origin, be copied, and restart its run.
 */
package talroVel.basic.node.motion;

import talroVel.basic.node.modifier.Modifier;

public interface ResettableModifier
  extends Modifier
{
  public void setOrigin(float x, float y);
  
  public ResettableModifier copy();
  
  public void restart();
}

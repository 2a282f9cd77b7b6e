/*
 * When run, adds a 400-long ScaleXYModifier with the ANTICIPATE interpolator to target. owner is
 * only kept as a field.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.ScaleXYModifier;

final class BigPopScaleRunnable
  implements Runnable
{
  private LevelIconNode owner;
  private final ElfNodeBase target;
  
  BigPopScaleRunnable(LevelIconNode owner, ElfNodeBase target)
  {
    this.owner = owner;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    this.target.addModifier(new ScaleXYModifier(1.2F, 1.2F, 1.4F, 0.0F, 400.0F, 400.0F, Interpolators.ANTICIPATE));
  }
}

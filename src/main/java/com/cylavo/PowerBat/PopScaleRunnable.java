package com.cylavo.PowerBat;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.ScaleXYModifier;

/**
 * Adds a 200-long ANTICIPATE scale to target. It differs from BigPopScaleRunnable only in that
 * duration.
 */
final class PopScaleRunnable
  implements Runnable
{
  private LevelIconNode owner;
  private final ElfNodeBase target;
  
  PopScaleRunnable(LevelIconNode owner, ElfNodeBase target)
  {
    this.owner = owner;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    this.target.addModifier(new ScaleXYModifier(1.2F, 1.2F, 1.4F, 0.0F, 200.0F, 200.0F, Interpolators.ANTICIPATE));
  }
}

package com.cylavo.PowerBat;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.MoveModifier;

/**
 * The same 200-long ANTICIPATE move as PopScaleRunnable.
 */
final class BounceScaleRunnable
  implements Runnable
{
  private LevelIconNode owner;
  private final ElfNodeBase target;
  
  BounceScaleRunnable(LevelIconNode owner, ElfNodeBase target)
  {
    this.owner = owner;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    this.target.addModifier(new MoveModifier(1.2F, 1.2F, 1.4F, 0.0F, 200.0F, 200.0F, Interpolators.ANTICIPATE));
  }
}

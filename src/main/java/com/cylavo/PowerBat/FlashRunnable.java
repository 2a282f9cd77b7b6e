/*
 * Runs as a delayed step on a HudPanel and does nothing while the panel's selectedBall is null.
 * The follow-up task it schedules receives this runnable rather than the panel.
 */
package com.cylavo.PowerBat;

import talroVel.basic.node.modifier.ScaleXYModifier;

/**
 * Scales selectedBall over 200, then schedules TrailUpdateTask after the same 200.
 */
final class FlashRunnable
  implements Runnable
{
  final HudPanel screen;
  
  FlashRunnable(HudPanel panel)
  {
    this.screen = panel;
  }
  
  @Override
  public final void run()
  {
    if (this.screen.selectedBall != null)
    {
      this.screen.selectedBall.addModifier(new ScaleXYModifier(0.5F, 0.0F, 0.5F, 0.0F, 200.0F, 200.0F, null));
      this.screen.runDelayed(new TrailUpdateTask(this), 200.0F);
    }
  }
}

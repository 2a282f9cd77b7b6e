/*
 * When run, resumes the rightParticle node of the panel given at construction.
 */
package com.cylavo.PowerBat;

final class HudUpdateRunnable
  implements Runnable
{
  private HudPanel screen;
  
  HudUpdateRunnable(HudPanel panel)
  {
    this.screen = panel;
  }
  
  @Override
  public final void run()
  {
    this.screen.rightParticle.resume();
  }
}

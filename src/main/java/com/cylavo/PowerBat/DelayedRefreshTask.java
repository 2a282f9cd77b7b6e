/*
 * Runnable that, when run, pauses the leftParticle of the HudPanel it was given.
 */
package com.cylavo.PowerBat;

final class DelayedRefreshTask implements Runnable
{
  private HudPanel owner;

  DelayedRefreshTask(HudPanel hudPanel)
  {
    this.owner = hudPanel;
  }

  @Override
  public final void run()
  {
    this.owner.leftParticle.pause();
  }
}

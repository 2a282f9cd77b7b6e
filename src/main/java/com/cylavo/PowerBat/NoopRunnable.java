/*
 * Runnable whose run does nothing; it only keeps owner.
 */
package com.cylavo.PowerBat;

final class NoopRunnable
  implements Runnable
{
  private LevelIconNode owner;
  
  NoopRunnable(LevelIconNode owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
  }
}

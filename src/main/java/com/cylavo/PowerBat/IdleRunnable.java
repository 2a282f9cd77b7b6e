package com.cylavo.PowerBat;

final class IdleRunnable
  implements Runnable
{
  private LevelIconNode owner;
  
  IdleRunnable(LevelIconNode owner)
  {
    this.owner = owner;
  }
  
  /**
   * run has no body, so running this task changes nothing.
   */
  @Override
  public final void run()
  {
  }
}

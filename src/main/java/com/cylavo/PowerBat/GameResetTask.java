/*
 * Puts a PlayScene back to the start of its current level: ball count, HUD labels and bonus, shot
 * flags and counters, background layers and a fresh ball row.
 */
package com.cylavo.PowerBat;

final class GameResetTask implements Runnable
{
  private PlayScene screen;

  GameResetTask(PlayScene screen)
  {
    this.screen = screen;
  }

  @Override
  public final void run()
  {
    this.screen.ballsLeft = PlayScene.ballCountFor(this.screen.level);
    this.screen.hud.setLevelLabel(this.screen.level);
    this.screen.hud.showBonus(this.screen.level);
    this.screen.shooting = false;
    this.screen.ballFlying = false;
    this.screen.shotPoints = 0;
    this.screen.hitsTwo = 0;
    this.screen.distance = 0;
    this.screen.background.resetLayers();
    this.screen.gameLayer.restart(2000.0F);
    this.screen.hud.refreshLabels();
    this.screen.trail.reset();
    // This runs last, so the balls are spawned from the ballsLeft value set at the top.
    this.screen.hud.spawnBalls(this.screen.ballsLeft);
  }

}

/*
 * Maps board command ids from a PlayScene to actions. 0 saves the running game and tears down the
 * board, 1 restarts the level, 3 detaches the HUD and record layers and calls resetGame, 4 opens a
 * new ShopScene, and 5 detaches and resets the board without resetGame. Any other id, 2 included,
 * does nothing.
 */
package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.extend.Callback;

final class StageActionListener extends Callback
{
  private PlayScene screen;
  
  StageActionListener(PlayScene gameScene) {
    this.screen = gameScene;
  }
  
  @Override
  public final void onCallback(int commandId) 
  {
    switch (commandId) 
    {
      /*
       * 暂停
       */
      case 0:
        PlayScene scene = this.screen;
        // IntroLoadCallback reads this flag to choose the Continue button's frames.
        scene.activity.gameData.saveEnable = 1;
        // The values are copied before saveGame so the save holds them: tick goes into
        // currentTotalBall, gauge into currentHp and gaugeRatio into currentStrong.
        scene.activity.gameData.currentBallNum = scene.ballsLeft;
        scene.activity.gameData.currentLevel = scene.level;
        scene.activity.gameData.currentScore = scene.score;
        scene.activity.gameData.currentTotalBall = scene.tick;
        scene.activity.gameData.currentHp = scene.gauge;
        scene.activity.gameData.currentStrong = scene.gaugeRatio;
        this.screen.activity.saveGame();
        PlayScene.commitReset();
        PlayScene.clearBoard(this.screen);
        scene.boardLayer.detach();
        // The game layer and HUD are suspended but left shown, and touch priority drops to
        // ARE_BELOW.
        scene.gameLayer.suspend();
        scene.gameLayer.show();
        scene.hud.suspend();
        scene.hud.show();
        scene.setTouchPriority(ElfType.ARE_BELOW);
      break;
      
      /*
       * 重置
       */
      case 1:
        screen.restartLevel();
      break;

      /*
       * 返回
       */
      case 3:
        screen.hudLayer.detach();
        screen.recordLayer.detach();
        PlayScene.resetBoard(screen);
        screen.resetGame();
      break;

    case 4:
      PlayScene.startGame(new ShopScene(screen.activity, 1));
      break;
    
    case 5:
      screen.hudLayer.detach();
      screen.recordLayer.detach();
      PlayScene.resetBoard(screen);
      // Unlike case 3, this path ends with commitReset instead of resetGame.
      PlayScene.commitReset();
      break;
    }
  }
}

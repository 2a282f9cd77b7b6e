/*
 * Callback that maps menu button ids to actions on the MainGame reached through owner.owner. The
 * actions show menus, launch the more screen, slide the bat slots, go back, start, resume or reset
 * play, and open ShopScene. Ids not listed fall through the switch and do nothing.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.extend.Callback;
import talroVel.module.MoreLauncher;

final class MenuActionHandler extends Callback {
	private IntroLoadCallback owner;
	
	MenuActionHandler(IntroLoadCallback menuScene) {
		owner = menuScene;
	}
	
	@Override
	public final void onCallback(int prop) {
		switch (prop) {
		case 0:
			MainGame.showMenu(owner.owner);
			return;
		case 1:
			MoreLauncher.startMore(owner.owner);
			return;
		// Slides batSlot0 out to x 800 and batSlot4 in from 800 to -72, each over 1300. It clears
		// the other slots' modifiers and schedules their follow-up tasks after 200 and 500, then
		// sets pending to 1.
		case 2:
			MainGame game = owner.owner;
			SoundManager.playSound(R.raw.switchpane);
			game.batSlot0.clearModifiers();
			game.batSlot0.addModifier(new BezierModifier(1300f, 1300f, null, Interpolators.ACCELERATE_DECELERATE, new PointF(-72f, -92f), new PointF(800f, -92f)));
			game.batSlot1.clearModifiers();
			game.runDelayed(new EffectStarter(game), 200f);
			game.batSlot2.clearModifiers();
			game.runDelayed(new ShowBallTask(game), 500f);
			game.batSlot4.clearModifiers();
			game.batSlot4.addModifier(new BezierModifier(1300f, 1300f, null, Interpolators.ACCELERATE_DECELERATE, new PointF(800f, -92f), new PointF(-72f, -92f)));
			game.batSlot5.clearModifiers();
			game.runDelayed(new SpawnTask(game), 200f);
			game.batSlot6.clearModifiers();
			game.runDelayed(new SlideBatFiveTask(game), 500f);
			owner.owner.pending = 1;
			return;
		case 10:
			owner.owner.onBack();
			return;
		// Players with firstEnter 0 reach the play scene through the tutorial first;
		// others go straight to it.
		case 11:
			// Resets the play scene and hides batLayer before the switch. Touch priority becomes
			// ElfType.ARE_BELOW once the scene change is requested.
			owner.owner.scene.resetGame();
			owner.owner.batLayer.hide();
			owner.owner.state = 0;
			if (owner.owner.activity.gameData.firstEnter == 0)
				MainGame.changeScene(new TutorialScene(owner.owner.scene));
			else
				MainGame.changeScene(owner.owner.scene);
			owner.owner.setTouchPriority(ElfType.ARE_BELOW);
			return;
		case 12:
			// Resume acts only when saveEnable is 1, restoring the saved level, ball count, score,
			// total balls, hp and strong value into the scene. Otherwise the tap does nothing.
			if (owner.owner.scene.activity.gameData.saveEnable == 1) {
				owner.owner.state = 0;
				owner.owner.scene.restoreState(owner.owner.activity.gameData.currentLevel, owner.owner.activity.gameData.currentBallNum,	owner.owner.activity.gameData.currentScore, owner.owner.activity.gameData.currentTotalBall, owner.owner.activity.gameData.currentHp, owner.owner.activity.gameData.currentStrong);
				owner.owner.batLayer.hide();
				MainGame.changeScene(owner.owner.scene);
				owner.owner.setTouchPriority(ElfType.ARE_BELOW);
			}
			return;
		case 13:
			// Only resets the level and leaves the current scene in place.
			owner.owner.resetLevel();
			return;
		// Ids 4, 5 and 6 open ShopScene with 1, 2 and 3.
		case 4:
			MainGame.changeScene(new ShopScene(owner.owner.activity, 1));
			return;
		case 5:
			MainGame.changeScene(new ShopScene(owner.owner.activity, 2));
			return;
		case 6:
			MainGame.changeScene(new ShopScene(owner.owner.activity, 3));
			return;
		}
	}
}

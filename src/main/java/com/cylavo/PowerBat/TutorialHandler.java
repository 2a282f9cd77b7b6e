package com.cylavo.PowerBat;

import talroVel.extend.Callback;

final class TutorialHandler extends Callback {

	private MainScene owner;

	TutorialHandler(MainScene mainScene) {
		owner = mainScene;
	}

	@Override
	public final void onCallback(int prop) {
		// Action 0 pages through stages 0, 1 and 2; other actions do nothing.
		switch (prop) {
		case 0:
			if (owner.stage == 0) {
				owner.setFrame(367);
				owner.stage += 1;
			} else if (owner.stage == 1) {
				owner.stage += 1;
				owner.setFrame(278);
				owner.foreground.setFrames(365, 362);
			} else if (owner.stage == 2) {
				// Set and saved before finishing, so later menu returns skip the tutorial.
				owner.context.activity.gameData.firstEnter = 1;
				owner.context.activity.saveGame();
				MainScene.finishTutorial(owner.context);
			}
		}
	}
}

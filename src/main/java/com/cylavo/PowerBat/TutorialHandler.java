/*
 * Callback that turns tutorial pages on action 0. Pages 0 and 1 change the scene frame and advance
 * page, and page 1 also swaps the next button frames. Page 2 records the tutorial as done and
 * finishes.
 */
package com.cylavo.PowerBat;

import talroVel.extend.Callback;

final class TutorialHandler extends Callback {

	private TutorialScene owner;

	TutorialHandler(TutorialScene scene) {
		owner = scene;
	}

	@Override
	public final void onCallback(int action) {
		// Action 0 turns pages 0, 1 and 2; other actions do nothing.
		switch (action) {
		case 0:
			if (owner.page == 0) {
				owner.setFrame(367);
				owner.page += 1;
			} else if (owner.page == 1) {
				owner.page += 1;
				owner.setFrame(278);
				owner.nextButton.setFrames(365, 362);
			} else if (owner.page == 2) {
				// firstEnter set to 1 and saved before finishing means the start path in
				// MenuActionHandler skips the tutorial next time.
				owner.playScene.activity.gameData.firstEnter = 1;
				owner.playScene.activity.saveGame();
				TutorialScene.finishTutorial(owner.playScene);
			}
		}
	}
}

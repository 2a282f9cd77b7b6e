/*
 * A scene that shows one full-screen frame and a next button in the front layer. The button binds
 * to touches at AREA_ABOVE and sends its presses to a TutorialHandler that holds this scene.
 * finishTutorial gives frames and touches to the stored PlayScene from the next frame on.
 */
package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.frame.ElfBasicGame;

public final class TutorialScene extends ElfBasicGame {
	
	int page = 0;
	
	SoundButton nextButton = new SoundButton(this, ElfType.FOREGROUND, 0);
	
	PlayScene playScene;
	
	public TutorialScene(PlayScene playScene) {
		this.playScene = playScene;
		
		// The handler holds this scene, so it must be created after the scene fields it may use
		// are set.
		TutorialHandler tutorialHandler = new TutorialHandler(this);
		
		this.setFrame(366);
		this.nextButton.setFrames(363, 364);
		this.nextButton.setListener(tutorialHandler);
		this.nextButton.setTouchArea(ElfType.AREA_ABOVE);
		this.nextButton.attach();
		// The button is attached before it is positioned.
		this.nextButton.setPosition(350, -210);
	}
	
	// After the last page: play starts
	static void finishTutorial(PlayScene playScene) {
		changeScene(playScene);
	}
}

package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.frame.ElfBasicGame;

public final class MainScene extends ElfBasicGame {
	
	int stage = 0;
	
	GaugeNode foreground = new GaugeNode(this, ElfType.FOREGROUND, 0);
	
	MainScene2 context;
	
	public MainScene(MainScene2 context) {
		this.context = context;
		stage = 0;
		
		// The handler holds this scene, so it must be created after the scene fields it may use
		// are set.
		TutorialHandler tutorialHandler = new TutorialHandler(this);
		
		this.setFrame(366);
		this.foreground.setFrames(363, 364);
		this.foreground.setListener(tutorialHandler);
		this.foreground.setTouchArea(ElfType.AREA_ABOVE);
		this.foreground.attach();
		// The foreground is attached before it is positioned.
		this.foreground.setPosition(350, -210);
	}
	
	// After the last page: play starts
	static void finishTutorial(MainScene2 context) {
		changeScene(context);
	}
}

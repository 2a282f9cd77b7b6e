package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.frame.ElfBasicGame;

public final class MainScene extends ElfBasicGame {
	
	int stage = 0;
	
	BatNode foreground = new BatNode(this, ElfType.FOREGROUND, 0);
	
	MainScene2 context;
	
	public MainScene(MainScene2 context) {
		this.context = context;
		stage = 0;
		
		// The handler holds this scene, so it must be created after the scene fields it may use
		// are set.
		TutorialHandler tutorialHandler = new TutorialHandler(this);
		
		this.setImage(366);
		this.foreground.setImages(363, 364);
		this.foreground.setTouchHandler(tutorialHandler);
		this.foreground.setAreaType(ElfType.AREA_ABOVE);
		this.foreground.attach();
		// The foreground is attached before it is positioned.
		this.foreground.setPosition(350, -210);
	}
}

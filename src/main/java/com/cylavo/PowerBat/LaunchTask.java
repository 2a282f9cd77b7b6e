package com.cylavo.PowerBat;

import talroVel.basic.ElfType;

final class LaunchTask implements Runnable {

	private GameLayer owner;
	
	LaunchTask(GameLayer owner) {
		this.owner = owner;
	}
	
	public final void run() {
		HudPanel hud = owner.state.hud;
        // The game-over banner is added to the HUD each time this task runs.
        LevelIconNode levelIcon = new LevelIconNode(hud, ElfType.FOREGROUND, 5, (byte) 0);
        levelIcon.attach();
        
        owner.state.hud.refreshLabels();
        
		// The bat is removed only after the HUD has been refreshed.
		owner.landingMarker.detach();
	}
	
}

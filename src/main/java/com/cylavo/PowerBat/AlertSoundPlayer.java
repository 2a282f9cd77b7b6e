package com.cylavo.PowerBat;

import talroVel.basic.SoundManager;

final class AlertSoundPlayer implements Runnable {

	@Override
	public final void run() {
		// Each run plays the alert once, so the sound can be posted to run later.
		SoundManager.playSound(R.raw.alert);
	}

	AlertSoundPlayer(GameLayer pGameLayer) {
		owner = pGameLayer;
	}

	private GameLayer owner;

}

package com.cylavo.PowerBat;

import talroVel.basic.SoundManager;

final class AlertSoundPlayerAlt implements Runnable {

	@Override
	public final void run() {
		// This plays the same sound as AlertSoundPlayer, once per run.
		SoundManager.playSound(R.raw.alert);
	}

	AlertSoundPlayerAlt(GameLayer pGameLayer) {
		owner = pGameLayer;
	}

	private GameLayer owner;
}

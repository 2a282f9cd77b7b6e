/*
 * Runnable whose run plays the switchpane sound through SoundManager once, each time it executes.
 */
package com.cylavo.PowerBat;

import talroVel.basic.SoundManager;

final class SwitchPaneSoundTask implements Runnable {
	private IntroLoadCallback owner;
	
	SwitchPaneSoundTask (IntroLoadCallback introLoadCallback) {
		owner = introLoadCallback;
	}
	
	@Override
	public final void run() {
		SoundManager.playSound(R.raw.switchpane);
	}
}

/*
 * Callback that ignores the id and sends every press to PlayScene.pause, which opens or closes the
 * board.
 */
package com.cylavo.PowerBat;

import talroVel.extend.Callback;

/**
 * The HUD's pause button: brings up the pause board, or takes it away again.
 */
final class PauseListener extends Callback {
	private PlayScene scene;

	PauseListener(PlayScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onCallback(int id) {
		scene.pause();
	}
}

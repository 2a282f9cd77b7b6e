/*
 * Runnable that builds a PlayScene for the given game and stores it in game.scene.
 */
package com.cylavo.PowerBat;

/**
 * Loader step that builds the play scene, so it is ready before the menu appears.
 */
final class CreateSceneTask implements Runnable {
	private MainGame game;

	CreateSceneTask(MainGame game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.scene = new PlayScene(game);
	}
}

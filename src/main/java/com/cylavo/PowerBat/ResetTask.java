/*
 * Runnable that resets the game layer, then reattaches its bat preview, first detaching it if its
 * parent already holds it.
 */
package com.cylavo.PowerBat;

import com.cylavo.ball.BallLauncher;

final class ResetTask implements Runnable {

	private GameLayer owner;
	
	ResetTask(GameLayer owner) {
		this.owner = owner;
	}
	
	public final void run() {
		this.owner.reset();
		
		BallLauncher ball = this.owner.batPreview;
		if (ball.getParent().hasChild(ball)) {
			ball.detach();
		}
		ball.attach();	
	}

}

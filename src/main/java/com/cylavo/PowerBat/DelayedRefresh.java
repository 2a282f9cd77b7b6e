/*
 * Runnable that asks the game layer's state to show results when run.
 */
package com.cylavo.PowerBat;

final class DelayedRefresh implements Runnable {

	private GameLayer owner;
	
	DelayedRefresh(GameLayer owner) {
		this.owner = owner;
	}
	
	public final void run() {
		this.owner.state.showResults();			
	}

}

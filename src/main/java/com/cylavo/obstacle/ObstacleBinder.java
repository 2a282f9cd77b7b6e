package com.cylavo.obstacle;

// Stores the Obstacle as the user data of its body
final class ObstacleBinder implements Runnable {
	private Obstacle obstacle;

	ObstacleBinder(Obstacle obstacle) {
		this.obstacle = obstacle;
	}

	@Override
	public final void run() {
		// Runs only after createBody via runDelayed, so the body exists here.
		obstacle.getBody().setUserData(obstacle);
	}
}

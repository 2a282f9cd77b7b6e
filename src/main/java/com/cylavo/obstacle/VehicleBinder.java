package com.cylavo.obstacle;

// Stores the Vehicle as the user data of its body
final class VehicleBinder implements Runnable {
	private Vehicle vehicle;

	VehicleBinder(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	@Override
	public final void run() {
		// Runs only after createBody via runDelayed, so the body exists here.
		vehicle.getBody().setUserData(vehicle);
	}
}

package com.cylavo.PowerBat;

final class StateResetTask implements Runnable{

	private UpgradePanel host;

	StateResetTask(UpgradePanel host){
		this.host = host;
	}

	@Override
	public final void run() {
		// Only state 2 drops back to 1 and hides; any other state is left as it is.
		if (host.state == 2){
			host.state = 1;
			host.hide();
		}
	}

}

/*
 * Spends the player's SP on a power or contact upgrade for the panel. The level and SP total live
 * in host.parent.activity.gameData. After a successful purchase it refreshes the panel through
 * UpgradePanel.updateValue and then saves the game.
 */
package com.cylavo.PowerBat;

import talroVel.extend.Callback;

final class UpgradeButtonListener extends Callback{

	private UpgradePanel host;

	UpgradeButtonListener(UpgradePanel host){
		this.host = host;
	}

	// 0 is PowerUpgrade and 1 is ContactUpgrade
	@Override
	public final void onCallback(int eventId) {
		// Ids other than 0 and 1 do nothing. Cost uses the level before the increment: below 5 it
		// is level*20+10, 5 to 9 it is level*30-30, from 10 it is level*50-200 (level 4 costs 90,
		// 5 costs 120, 10 costs 300), the same rule as ShopScene.getPowerCost.
		switch(eventId){
		case 0:
			// The cost is written out twice, once to check and once to deduct. Both read the level
			// before it changes, so they yield the same amount. With 100 SP at level 4, the player
			// pays 90 and is left with 10 SP at level 5. If SP is short, nothing changes and
			// nothing is saved.
			if(host.parent.activity.gameData.totalSp >= 
			(host.parent.activity.gameData.PowerLevel < 5 ? host.parent.activity.gameData.PowerLevel * 20 + 10 : 
				((host.parent.activity.gameData.PowerLevel >= 5 && host.parent.activity.gameData.PowerLevel < 10) ? host.parent.activity.gameData.PowerLevel * 30 - 30 : host.parent.activity.gameData.PowerLevel * 50 - 200))
					){
				host.parent.activity.gameData.totalSp -= (host.parent.activity.gameData.PowerLevel < 5 ? host.parent.activity.gameData.PowerLevel * 20 + 10 : 
					((host.parent.activity.gameData.PowerLevel >= 5 && host.parent.activity.gameData.PowerLevel < 10) ? host.parent.activity.gameData.PowerLevel * 30 - 30 : host.parent.activity.gameData.PowerLevel * 50 - 200));
				// The increment must come after the deduction, because the cost depends on the
				// current level.
				host.parent.activity.gameData.PowerLevel ++;
				UpgradePanel.updateValue(host);
				host.parent.activity.saveGame();
			}
			break;
		case 1:
			// Same flow as case 0, but it reads and raises ContactLevel.
			if(host.parent.activity.gameData.totalSp >= 
			(host.parent.activity.gameData.ContactLevel < 5 ? host.parent.activity.gameData.ContactLevel * 20 + 10 : 
				((host.parent.activity.gameData.ContactLevel >= 5 && host.parent.activity.gameData.ContactLevel < 10) ? host.parent.activity.gameData.ContactLevel * 30 - 30 : host.parent.activity.gameData.ContactLevel * 50 - 200))
					){
				host.parent.activity.gameData.totalSp -= (host.parent.activity.gameData.ContactLevel < 5 ? host.parent.activity.gameData.ContactLevel * 20 + 10 : 
					((host.parent.activity.gameData.ContactLevel >= 5 && host.parent.activity.gameData.ContactLevel < 10) ? host.parent.activity.gameData.ContactLevel * 30 - 30 : host.parent.activity.gameData.ContactLevel * 50 - 200));
				host.parent.activity.gameData.ContactLevel ++;
				UpgradePanel.updateValue(host);
				host.parent.activity.saveGame();
			}
			break;
		}
	}
}

/*
 * Serializable save record read and written through DataStore. It holds unlock flags for 20 bats,
 * 99 info slots and counters for level, score, balls and power.
 */
package com.cylavo.PowerBat;

import java.io.Serializable;
import java.util.LinkedList;

public class GameData implements Serializable {

	public LinkedList batUnlock = new LinkedList();

	public LinkedList gameInfo = new LinkedList();

	public int PowerLevel = 1;

	public int ContactLevel = 1;

	public int firstEnter = 0;

	public int saveEnable = 0;

	public int currentLevel = 1;

	public int currentBallNum = 0;

	public int currentScore = 0;

	public int currentTotalBall = 0;

	public int currentHp = 0;

	public int currentStrong = 0;
	
	public int totalSp = 0;

	public int maxLevel = 0;

	public int maxScore = 0;
	
	public int batUse = 0;

	public GameData() {
		// 0 is not unlock
		// 1 is unlock
		for (int i = 0; i < 20; i++) {
			if (i == 0) {
				batUnlock.add(1);
			} else {
				batUnlock.add(0);
			}
			
		}
		for (int i = 0; i < 99; ++i) {
			gameInfo.add(0);
		}
	}

}

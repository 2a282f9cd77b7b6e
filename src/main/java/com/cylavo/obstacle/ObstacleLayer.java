package com.cylavo.obstacle;

import com.cylavo.PowerBat.GameLayer;
import com.cylavo.PowerBat.LevelData;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

import java.util.LinkedList;

public final class ObstacleLayer extends ElfNodeBase {
	
	// all obstacles of the level
	private LinkedList obstacles = new LinkedList();
	
	private GameLayer stage;
	
	public ObstacleLayer(GameLayer stage, ElfOrdinal ordinal) {
		super(stage, ordinal);

		this.stage = stage;

		loadObstacles();
	}

	// Creates one obstacle per row of the table: type, skin, x, y
	private void loadObstacles() {
		// Each row needs at least four ints; an empty table creates no obstacles.
		for (int i = 0, len = LevelData.stageTable.length; i < len; ++i) {
			Obstacle obstacle = new Obstacle(
				stage,
				ElfType.FOREGROUND,
				LevelData.stageTable[i][0],
				LevelData.stageTable[i][1],
				LevelData.stageTable[i][2],
				LevelData.stageTable[i][3]);
			obstacles.add(obstacle);
			// Attached after it is in the list, so it is updated and drawn.
			obstacle.attach();
		}
	}

	/**
	 * Obstacles are built once; reset restores their start state instead of recreating them.
	 */
	public final void reset() {
		for (Object o : obstacles) {
			Obstacle obstacle = (Obstacle) o;
			obstacle.syncTransform();
		}
	}
}

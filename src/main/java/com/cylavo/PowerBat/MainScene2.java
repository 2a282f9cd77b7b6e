package com.cylavo.PowerBat;

import talroVel.basic.ElfType;
import talroVel.basic.frame.ElfBasicGame;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.extend.RandomHelper;

/**
 * The play scene: background, play field, swipe trail and HUD, and the state of a run. Built once
 * while loading (CreateSceneTask); the menu starts or continues a run in it.
 */
public final class MainScene2 extends ElfBasicGame {

	// The menu, where the quit commands lead
	private static MainGame menu;

	public GameActivity activity;
	public BackgroundScene background;
	public GameLayer launcher;
	public BallTrajectory trail;
	public HudPanel hud;
	public ParticleEmitter clickParticle;
	public ElfNodeBase hudLayer;
	public ElfNodeBase boardLayer;
	public ElfNodeBase recordLayer;

	public int level = 1;
	public int score;
	// HP: 30 per pitch, changed by each shot's result, at most 300; below 0 the run ends
	public int gauge = 300;
	// Power-ball meter, 0 to 100
	public int gaugeRatio;
	public int ballsLeft;
	// Pitch serial number; a vehicle or obstacle scores once per value
	public int tick;
	public int combo;
	// Shot result: 100 back or missed, 101 landed, 102 out of range
	public int comboTotal;
	public int hitsOne;
	public int hitsTwo;
	public boolean shooting;
	public boolean ballFlying;
	public float power;
	public float contact;
	public float radius = 24;

	public MainScene2(MainGame game) {
		menu = game;
		// GameLayer reads the bat in use from activity, so it is set first.
		this.activity = game.activity;

		background = new BackgroundScene(this, ElfType.BACKGROUND);
		background.attach();
		launcher = new GameLayer(this, ElfType.MEDIUM_SHOT);
		launcher.attach();
		clickParticle = new ParticleEmitter(launcher, ElfType.FOREGROUND_ALWAYS, "particle/contact.plist", 451);
		clickParticle.pause();
		clickParticle.attach();
		trail = new BallTrajectory(this, ElfType.FOREGROUND_BELOW);
		trail.attach();
		addTouchArea(trail, ElfType.AREA);
		hud = new HudPanel(this, this, ElfType.FOREGROUND);
		hud.attach();
		hudLayer = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
		boardLayer = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
		recordLayer = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
	}

	// Power and contact from the upgrade levels plus the bonus of the bat in use
	private void applyBat() {
		GameData data = activity.gameData;
		power = 30 + 2 * (data.PowerLevel + LevelData.stepTable[data.batUse][0]);
		contact = 2 * (data.ContactLevel + LevelData.stepTable[data.batUse][1]);
	}

	// Ball types 1 to 8; each level allows one more
	public final int randomBallType(int level) {
		return 1 + RandomHelper.nextInt(Math.min(8, level + 1));
	}

	public static int ballCountFor(int level) {
		return Math.min(5 + level, 12);
	}

	/**
	 * A new run from level 1.
	 */
	public final void resetGame() {
		level = 1;
		score = 0;
		gauge = 300;
		gaugeRatio = 0;
		tick = 0;
		restartLevel();
	}

	/**
	 * Continues a saved run; the arguments are the snapshot StageActionListener writes.
	 */
	public final void restoreState(int level, int ballsLeft, int score, int tick, int gauge, int gaugeRatio) {
		this.level = level;
		this.score = score;
		this.tick = tick;
		this.gauge = gauge;
		this.gaugeRatio = gaugeRatio;
		restartLevel();
		this.ballsLeft = ballsLeft;
		hud.spawnBalls(ballsLeft);
	}

	public final void restartLevel() {
		applyBat();
		comboTotal = 0;
		GameLayer.resetCollided(launcher);
		new GameResetTask(this).run();
	}

	/**
	 * After a scored shot: the next pitch, or the next level once the level's balls are used.
	 */
	@Override
	public final void update() {
		tick++;
		comboTotal = 0;
		shooting = false;
		ballFlying = false;
		if (ballsLeft > 0) {
			GameLayer.resetCollided(launcher);
			launcher.restart(0);
		} else {
			level++;
			restartLevel();
		}
	}

	/**
	 * Results panel after a game over: retry (a new run), main menu and upgrade.
	 */
	public final void showResults() {
		StageActionListener listener = new StageActionListener(this);
		ElfNodeBase panel = new ElfNodeBase(recordLayer, ElfType.BACKGROUND);
		panel.setFrame(299);
		panel.attach();
		int[][] buttons = { { 3, 305, 300, -150 }, { 5, 296, 308, 0 }, { 4, 297, 304, 150 } };
		for (int i = 0; i < buttons.length; i++) {
			GaugeNode button = new GaugeNode(recordLayer, ElfType.MEDIUM_SHOT, buttons[i][0]);
			button.setFrames(buttons[i][1], buttons[i][2]);
			button.setListener(listener);
			button.setPosition(buttons[i][3], -120);
			button.attach();
			button.setTouchArea(ElfType.AREA);
		}
		recordLayer.attach();
		activity.showAd();
	}

	// Frees the physics world when the game ends
	public final void release() {
		launcher.getWorld().dispose();
	}

	// The scene keeps its one trail
	public final boolean addTrajectory(BallTrajectory trajectory) {
		return trajectory == trail;
	}

	// Leaves play for the menu
	public static void commitReset() {
		changeScene(menu);
	}

	public static void clearBoard(MainScene2 scene) {
		scene.boardLayer.clearChildren();
	}

	public static void resetBoard(MainScene2 scene) {
		scene.recordLayer.clearChildren();
		scene.activity.hideAd();
	}

	public static void startGame(ElfBasicGame game) {
		changeScene(game);
	}
}

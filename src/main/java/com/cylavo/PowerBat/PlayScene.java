/*
 * Keeps a run's state in public fields that the field, HUD and listeners read and write, and moves
 * the run between pitches, levels, the pause board and the results. resetGame and restoreState set
 * those fields and call restartLevel, which clears any board, resumes play, applies the bat and
 * runs GameResetTask; update() follows each scored shot. Boards are layers attached over play: the
 * pause board zeroes dt, and both raise touch priority. Static helpers leave the scene through the
 * static menu.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;

import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.frame.ElfBasicGame;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.extend.RandomHelper;

/**
 * The play scene: background, play field, swipe trail and HUD, and the state of a run. Built once
 * while loading (CreateSceneTask); the menu starts or continues a run in it.
 */
public final class PlayScene extends ElfBasicGame {

	// The menu, where the quit commands lead
	private static MainGame menu;

	public GameActivity activity;
	public BackgroundScene background;
	public GameLayer gameLayer;
	public BallTrajectory trail;
	public HudPanel hud;
	public ParticleEmitter clickParticle;
	// Results: the count-up labels (hudLayer) over the panel and its buttons (recordLayer)
	public ElfNodeBase hudLayer;
	// Pause board, brought up by the HUD's pause button
	public ElfNodeBase boardLayer;
	public ElfNodeBase recordLayer;
	private BitmapText scoreLabel;
	private BitmapText spLabel;
	private ElfNodeBase newBest;
	/**
	 * Kept so resetBoard removes the same instance showResults registered as a touch area; null
	 * before the first results.
	 */
	private PowerGaugeModifier countUp;

	/**
	 * Starts at 1; update() raises it once a level's balls run out.
	 */
	public int level = 1;
	public int score;
	// HP: 30 per pitch, changed by each shot's result, at most 300; below 0 the run ends
	public int gauge = 300;
	// Power-ball meter, 0 to 100
	public int gaugeRatio;
	/**
	 * Balls still to pitch in this level; at 0, update() advances the level.
	 */
	public int ballsLeft;
	// Pitch serial number; a vehicle or obstacle scores once per value
	public int tick;
	public int distance;
	// Shot result: 100 back or missed, 101 landed, 102 out of range
	public int shotResult;
	public int shotPoints;
	public int hitsTwo;
	public boolean shooting;
	public boolean ballFlying;
	public float power;
	public float contact;
	// The ball's circle shape (PhysicsShapes.createCircleShape)
	public float radius = 24;

	public PlayScene(MainGame game) {
		menu = game;
		// GameLayer reads the bat in use from activity, so it is set first.
		this.activity = game.activity;

		background = new BackgroundScene(this, ElfType.BACKGROUND);
		background.attach();
		gameLayer = new GameLayer(this, ElfType.MEDIUM_SHOT);
		gameLayer.attach();
		clickParticle = new ParticleEmitter(gameLayer, ElfType.FOREGROUND_ALWAYS, "particle/contact.plist", 451);
		clickParticle.pause();
		clickParticle.attach();
		trail = new BallTrajectory(this, ElfType.FOREGROUND_BELOW);
		trail.attach();
		// The trail takes swipes at the base priority; addTrajectory accepts only this instance.
		addTouchArea(trail, ElfType.AREA);
		hud = new HudPanel(this, this, ElfType.FOREGROUND);
		hud.attach();

		// One listener serves both boards, told apart by the id in each button row; neither board
		// is attached here.
		StageActionListener listener = new StageActionListener(this);
		boardLayer = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
		ElfNodeBase title = new ElfNodeBase(boardLayer, ElfType.BACKGROUND);
		title.setFrame(400);
		title.setPosition(0, 120);
		title.attach();
		// save and quit (0), retry the level (1), main menu (5)
		addButtons(boardLayer, listener, new int[][] { { 0, 404, 421, 0, 30 }, { 1, 305, 300, 0, -40 },
				{ 5, 296, 308, 0, -110 } });

		recordLayer = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
		ElfNodeBase panel = new ElfNodeBase(recordLayer, ElfType.BACKGROUND);
		panel.setFrame(299);
		panel.attach();
		newBest = new ElfNodeBase(recordLayer, ElfType.MEDIUM_SHOT);
		newBest.setFrame(285);
		newBest.setPosition(0, 130);
		newBest.attach();
		// retry a new run (3), main menu (5), upgrade (4)
		addButtons(recordLayer, listener, new int[][] { { 3, 305, 300, -200, -150 }, { 5, 296, 308, 0, -150 },
				{ 4, 297, 304, 200, -150 } });

		hudLayer = new ElfNodeBase(this, ElfType.FOREGROUND_ALWAYS);
		scoreLabel = new BitmapText(hudLayer, ElfType.MEDIUM_SHOT, "0123456789+", TextStyle.score);
		scoreLabel.setAlign(Paint.Align.CENTER);
		scoreLabel.setPosition(-150, 30);
		scoreLabel.attach();
		spLabel = new BitmapText(hudLayer, ElfType.MEDIUM_SHOT, "0123456789", TextStyle.scoreStyle);
		spLabel.setAlign(Paint.Align.CENTER);
		spLabel.setPosition(150, 30);
		spLabel.attach();
	}

	// Buttons of {id, normal, pressed, x, y}; they answer only while their layer is attached
	private static void addButtons(ElfNodeBase layer, StageActionListener listener, int[][] buttons) {
		for (int i = 0; i < buttons.length; i++) {
			SoundButton button = new SoundButton(layer, ElfType.MEDIUM_SHOT, buttons[i][0]);
			button.setFrames(buttons[i][1], buttons[i][2]);
			button.setListener(listener);
			button.setPosition(buttons[i][3], buttons[i][4]);
			button.attach();
			button.setTouchArea(ElfType.AREA_ABOVE);
		}
	}

	// Power and contact from the upgrade levels plus the bonus of the bat in use
	private void applyBat() {
		GameData data = activity.gameData;
		// Example: PowerLevel 3 with a bat bonus of 2 gives 30 + 2 * 5 = 40; contact has no base,
		// so level 0 and bonus 0 give 0.
		power = 30 + 2 * (data.PowerLevel + LevelData.stepTable[data.batUse][0]);
		contact = 2 * (data.ContactLevel + LevelData.stepTable[data.batUse][1]);
		// The bat chosen in the shop since the field was built (BallLauncher's images)
		gameLayer.batPreview.setFrame(new int[] { 138, 140, 139, 143, 142 }[data.batUse]);
	}

	// Ball types 1 to 8; each level allows one more
	public final int randomBallType(int level) {
		// The bound is level + 1 capped at 8, so from level 7 on it stays at 8.
		return 1 + RandomHelper.nextInt(Math.min(8, level + 1));
	}

	public static int ballCountFor(int level) {
		// Level 1 gets 6 balls; from level 7 on it stays at 12.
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
		// Runs last so the level starts from the values just reset.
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
		// restartLevel runs first; the saved ballsLeft is written after it and the queue respawned
		// with it, overriding whatever the level start set.
		restartLevel();
		this.ballsLeft = ballsLeft;
		hud.spawnBalls(ballsLeft);
	}

	/**
	 * Starts the current level with all its balls; any board goes.
	 */
	public final void restartLevel() {
		// Either layer attached means a board is up: all three layers go, and resetBoard drops the
		// count-up's touch area and the ad.
		if (hasChild(boardLayer) || hasChild(recordLayer)) {
			boardLayer.detach();
			recordLayer.detach();
			hudLayer.detach();
			resetBoard(this);
		}
		// A save and quit left the field and the HUD suspended.
		gameLayer.resume();
		hud.resume();
		// Touch goes back to the play level, undoing the raise a board makes.
		setTouchPriority(ElfType.ARE_BELOW);
		applyBat();
		shotResult = 0;
		GameLayer.resetCollided(gameLayer);
		// Run directly rather than scheduled, so the level is set up before restartLevel returns.
		new GameResetTask(this).run();
	}

	/**
	 * After a scored shot: the next pitch, or the next level once the level's balls are used.
	 */
	@Override
	public final void update() {
		tick++;
		// Each shot adds only its own bonus and distance to the score.
		shotPoints = 0;
		distance = 0;
		shotResult = 0;
		shooting = false;
		ballFlying = false;
		// With balls left, background.resetLayers, GameLayer.resetCollided and
		// gameLayer.restart(0) run instead of restartLevel, so level, score and gauge stay;
		// otherwise the level goes up and restarts in full.
		if (ballsLeft > 0) {
			background.resetLayers();
			GameLayer.resetCollided(gameLayer);
			gameLayer.restart(0);
		} else {
			level++;
			restartLevel();
		}
	}

	// While the pause board is up, nothing below it moves.
	@Override
	public final void update(float dt) {
		// Only the pause board freezes time; the results board leaves dt alone, so its count-up
		// keeps running.
		super.update(hasChild(boardLayer) ? 0 : dt);
	}

	// The pause button brings up the pause board and takes it away again; not over the results.
	final void pause() {
		if (hasChild(boardLayer)) {
			// Closing hides the ad, detaches the board and lowers touch priority again; with
			// results up, the button does nothing.
			clearBoard(this);
			boardLayer.detach();
			setTouchPriority(ElfType.ARE_BELOW);
		} else if (!hasChild(recordLayer)) {
			boardLayer.attach();
			setTouchPriority(ElfType.AREA_ABOVE);
			activity.showAd();
		}
	}

	/**
	 * Results after a game over: the score counts over into SP, a tenth of it, which the run earns;
	 * records and bat unlocks are saved. Retry (a new run), main menu and upgrade.
	 */
	public final void showResults() {
		GameData data = activity.gameData;
		// Integer division: score 1234 earns 123 SP, and under 10 earns none.
		int sp = score / 10;
		data.totalSp += sp;
		// Strictly greater, so tying the best is not a new record.
		boolean best = score > data.maxScore;
		if (best) {
			data.maxScore = score;
			SoundManager.playSound(R.raw.brokenrecord);
		}
		newBest.setVisible(best);
		if (level > data.maxLevel)
			data.maxLevel = level;
		// Bat i unlocks at level stepCounts[i]; banners 6 to 9 show bats 1 to 4.
		for (int i = 1; i < LevelData.stepCounts.length; i++) {
			// Index 0 is skipped, so bat 0 never unlocks here; a bat already at 1 gets no second
			// banner.
			if (level >= LevelData.stepCounts[i] && ((Integer) data.batUnlock.get(i)) == 0) {
				data.batUnlock.set(i, 1);
				new LevelIconNode(hudLayer, ElfType.FOREGROUND, 5 + i, (byte) 0).attach();
			}
		}
		// Saved before the count-up starts, so SP and records are kept even if the player leaves
		// at once.
		activity.saveGame();

		scoreLabel.setText("" + score);
		spLabel.setText("0");
		countUp = new PowerGaugeModifier(this, score, sp, scoreLabel, spLabel);
		// Drops a count-up left from an earlier results screen before the new one is added.
		hudLayer.clearModifiers();
		hudLayer.addModifier(countUp);
		addTouchArea(countUp, ElfType.AREA_ABOVE);
		recordLayer.attach();
		hudLayer.attach();
		activity.showAd();
	}

	// Frees the physics world when the game ends
	public final void release() {
		// After dispose the physics world cannot be used, so play in this scene must not continue.
		gameLayer.getWorld().dispose();
	}

	// The scene keeps its one trail
	public final boolean addTrajectory(BallTrajectory trajectory) {
		return trajectory == trail;
	}

	// Leaves play for the menu
	public static void commitReset() {
		changeScene(menu);
	}

	// The pause board goes, and its ad with it
	public static void clearBoard(PlayScene scene) {
		scene.activity.hideAd();
	}

	// The results go: the count-up stops taking taps, and the ad goes
	public static void resetBoard(PlayScene scene) {
		scene.removeTouchArea(scene.countUp);
		scene.activity.hideAd();
	}

	// Leaves play for another scene (the upgrade shop)
	public static void startGame(ElfBasicGame game) {
		menu.activity.hideAd();
		changeScene(game);
	}
}

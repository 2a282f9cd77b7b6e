/*
 * Builds the play HUD in its constructor and offers setters that the scene calls as a run changes.
 * The gauge bar is redrawn by setBar, which cuts the fixed rail at a 0 to 1 fraction, while a
 * ScrollModifier rolls the ball; leftValue keeps the last target so each roll starts there.
 * refreshLabels snaps all displays to the scene at once. ballNodes holds the queue that spawnBalls
 * rebuilds and releaseBall reads.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;

import java.util.Iterator;
import java.util.LinkedList;

import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.extend.ElfLine;
import talroVel.basic.node.modifier.EndActionModifier;
import talroVel.basic.node.modifier.ModifierSequence;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.graphics.ElfPoint;
import talroVel.graphics.Segment;

/**
 * The play scene's HUD: the gauge bar with its rolling ball along the top, level and score labels,
 * the queue of balls left, the power meter, and the distance label and banners of a shot.
 */
public final class HudPanel extends ElfNodeBase {

	private PlayScene scene;

	public final BitmapText damageLabel;
	public final ElfNodeBase flashNode;
	/**
	 * Queue head at the last releaseBall, or null when the queue was empty then.
	 */
	public ElfNodeBase selectedBall;
	/**
	 * Ball nodes in queue order, head first; spawnBalls replaces them and releaseBall reads the
	 * head without removing it.
	 */
	public final LinkedList ballNodes = new LinkedList();
	public final ElfNodeBase leftBall;
	public final ParticleEmitter leftParticle;
	public final ParticleEmitter rightParticle;

	/**
	 * The gauge bar is fitted to the rail from x = -329 to the value's point, like the loading bar.
	 */
	private final ElfNodeBase barRoot;
	private final ElfLine leftBar;
	/**
	 * Rail 658 long centred on barRoot: fraction 0 maps to x = -329 and 1 to 329, the mapping
	 * refreshLabels also uses.
	 */
	private final Segment leftRail = new Segment(new ElfPoint(-329, 0), new ElfPoint(329, 0));
	private final Segment leftOffset = new Segment();
	/**
	 * Last fraction shown, 0 to 1; starts at 1 to match the scene's starting gauge of 300, and
	 * each roll starts from it.
	 */
	private float leftValue = 1f;

	private final ElfNodeBase gaugeNode;
	// Power meter frames xuqi1 to xuqi6, for 0 to 100 in steps of 20
	private final int[] gaugeFrames = { 317, 310, 174, 353, 344, 173 };
	private final BitmapText levelLabel;
	private final BitmapText scoreLabel;

	public HudPanel(PlayScene scene, ElfBasicNode parent, ElfOrdinal ordinal) {
		super(parent, ordinal);
		this.scene = scene;

		barRoot = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		barRoot.setPosition(0, 215);
		leftBar = new ElfLine(barRoot, ElfType.MEDIUM_SHOT);
		leftBar.setFrame(172);
		leftBar.attach();
		leftParticle = new ParticleEmitter(barRoot, ElfType.MEDIUM_SHOT_ABOVE, "particle/ball.plist", 450);
		leftParticle.pause();
		leftParticle.attach();
		leftBall = new ElfNodeBase(barRoot, ElfType.FOREGROUND);
		leftBall.setFrame(136);
		leftBall.setScale(0.5f, 0.5f);
		leftBall.setPosition(329, 0);
		leftBall.attach();
		setBar(this, leftValue);
		barRoot.attach();

		levelLabel = new BitmapText(this, ElfType.MEDIUM_SHOT, "l0123456789", LevelData.levelGlyphs);
		levelLabel.setAlign(Paint.Align.LEFT);
		levelLabel.setPosition(-380, 170);
		levelLabel.attach();

		ElfNodeBase scoreIcon = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		scoreIcon.setFrame(319);
		scoreIcon.setPosition(230, 170);
		scoreIcon.attach();
		scoreLabel = new BitmapText(this, ElfType.MEDIUM_SHOT, "0123456789+", TextStyle.score);
		scoreLabel.setAlign(Paint.Align.RIGHT);
		scoreLabel.setPosition(385, 170);
		scoreLabel.attach();

		// Pause button, still pressed over the pause board to take it away
		SoundButton pauseButton = new SoundButton(this, ElfType.MEDIUM_SHOT, 0);
		pauseButton.setFrames(400, 400);
		pauseButton.setListener(new PauseListener(scene));
		pauseButton.setPosition(-365, 215);
		pauseButton.attach();
		pauseButton.setTouchArea(ElfType.AREA_ABOVE);

		ElfNodeBase ballsIcon = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		ballsIcon.setFrame(315);
		ballsIcon.setPosition(-340, -210);
		ballsIcon.attach();

		gaugeNode = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
		gaugeNode.setFrame(gaugeFrames[0]);
		gaugeNode.setPosition(330, -200);
		gaugeNode.attach();
		rightParticle = new ParticleEmitter(this, ElfType.MEDIUM_SHOT_ABOVE, "particle/contact.plist", 456);
		rightParticle.getExtent().setPosition(330, -200);
		rightParticle.pause();
		rightParticle.attach();

		// Shown by GameLayer.updateDistance, which restarts these modifiers; the last one detaches
		// the label again.
		damageLabel = new BitmapText(this, ElfType.FOREGROUND_ABOVE, "dm0123456789", LevelData.distanceGlyphs);
		damageLabel.setAlign(Paint.Align.CENTER);
		// Scales from 0 to 1 in 200 ms, then holds for 1800 ms; the end action's 2000 ms ends with
		// the hold.
		damageLabel.addModifier(new ModifierSequence(2000,
				new ScaleModifier(0, 1, 200, 200, null, null),
				new ScaleModifier(1, 1, 1800, 1800, null, null)));
		damageLabel.addModifier(new EndActionModifier(2000));

		// Starts scaled to 0, so nothing shows until GameLayer restarts its modifiers.
		flashNode = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
		flashNode.addModifier(new ModifierSequence(1600,
				new ScaleModifier(0, 1, 200, 200, null, Interpolators.ACCELERATE_DECELERATE),
				new ScaleModifier(1, 1, 1200, 1200, null, null),
				new ScaleModifier(1, 0, 200, 200, null, null)));
		flashNode.pauseModifiers();
		flashNode.setScale(0, 0);
		flashNode.attach();
	}

	// Fits the gauge bar to value (0 to 1); ScrollModifier calls it every frame of a change
	static void setBar(HudPanel panel, float value) {
		// Example: value 0.5 yields the segment from -329 to 0, so the bar covers the left half.
		panel.leftRail.interpolateInto(value, panel.leftOffset);
		panel.leftBar.setSegment(panel.leftOffset);
	}

	/**
	 * Rolls the gauge ball from the last value to gauge / 300 over 800 ms with its trail on.
	 */
	public final void setLeftBar(int gauge) {
		// Example: gauge 150 gives 0.5; a negative gauge becomes 0, and nothing caps values above
		// 300 here.
		float value = gauge < 0 ? 0 : gauge / 300f;
		leftParticle.resume();
		// Clearing stops a roll still running; the new roll starts from the last target, not from
		// where the ball stopped.
		leftBall.clearModifiers();
		leftBall.addModifier(new ScrollModifier(this, leftValue, value, Interpolators.ACCELERATE_DECELERATE));
		leftValue = value;
		runDelayed(new DelayedRefreshTask(this), 800);
	}

	/**
	 * Power meter for 0 to 100; a full meter lights its effect.
	 */
	public final void setGauge(int gaugeRatio) {
		// Integer division picks the frame: 59 gives index 2, and 100 or more is capped to index
		// 5; the ratio must not be negative.
		gaugeNode.setFrame(gaugeFrames[Math.min(gaugeRatio, 100) / 20]);
		if (gaugeRatio >= 100) {
			// At 100 or more, the effect step is left to HudUpdateRunnable 300 ms later instead of
			// being done here.
			runDelayed(new HudUpdateRunnable(this), 300);
		} else {
			rightParticle.pause();
		}
	}

	public final void setComboLabel(int score) {
		scoreLabel.setText("" + score);
	}

	public final void setLevelLabel(int level) {
		levelLabel.setText("l" + level);
	}

	// Level banner
	public final void showBonus(int level) {
		new LevelIconNode(this, ElfType.FOREGROUND, level).attach();
	}

	/**
	 * Sets level, score, meter and gauge straight from the scene's fields, with no roll.
	 */
	public final void refreshLabels() {
		setLevelLabel(scene.level);
		setComboLabel(scene.score);
		setGauge(scene.gaugeRatio);
		leftValue = scene.gauge < 0 ? 0 : scene.gauge / 300f;
		// Same mapping as leftRail: 0.5 puts the ball at 0.5 * 658 - 329 = 0.
		leftBall.setPosition(leftValue * 658f - 329f, 0f);
		setBar(this, leftValue);
	}

	/**
	 * Fills the queue with count balls, 32 apart; each slides in 800 from the right.
	 */
	public final void spawnBalls(int count) {
		// Old queue nodes are detached before the list is cleared, so a respawn leaves none on
		// screen.
		Iterator iterator = ballNodes.iterator();
		while (iterator.hasNext()) {
			((ElfNodeBase) iterator.next()).detach();
		}
		ballNodes.clear();
		for (int i = 0; i < count; i++) {
			ElfNodeBase ball = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
			ball.setFrame(LevelData.ballFrames[0]);
			ball.setScale(0, 0);
			// Ball i ends at x = -290 + 32i and starts 800 to its right: ball 0 at 510, ball 2 at
			// 574.
			ball.setPosition(-290 + 32 * i + 800, -210);
			ball.attach();
			ballNodes.add(ball);
			runDelayed(new NodeSlideTask(this, ball), 0);
		}
	}

	/**
	 * The head of the queue shows the pitched type and leaves; the rest move up.
	 */
	public final void releaseBall(int ballType) {
		// The head is only read, not removed; on an empty queue selectedBall is null and the frame
		// is skipped, but the flash still runs.
		selectedBall = ballNodes.isEmpty() ? null : (ElfNodeBase) ballNodes.getFirst();
		if (selectedBall != null) {
			// ballType indexes LevelData.ballFrames directly, so with randomBallType's 1 to 8 the
			// table needs at least nine entries.
			selectedBall.setFrame(LevelData.ballFrames[ballType]);
		}
		runDelayed(new FlashRunnable(this), 0);
	}

	// A pitch that ends unhit: the out-of-range banner
	public final void showBallOver() {
		new LevelIconNode(this, ElfType.FOREGROUND, 1, (byte) 0).attach();
		SoundManager.playSound(R.raw.ballover);
	}
}

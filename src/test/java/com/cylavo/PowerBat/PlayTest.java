/*
 * Plays a fresh run through PlayHost and checks game state read straight from PlayScene, as well
 * as the printed screen. It covers pitching, hitting, scoring an obstacle, a landed shot, moving
 * through balls and levels, the end of a run, pausing and continuing, and the pooling of a popup
 * label. Each test starts in the play scene with the tutorial skipped. Many tests set scene fields
 * directly before acting, to reach a case quickly.
 */
package com.cylavo.PowerBat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;
import com.cylavo.ball.PhysicsBall;
import com.cylavo.obstacle.Obstacle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.basic.node.extend.BitmapText;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PlayHost host;
	private PlayScene scene;

	@Before
	public void newGame() throws Exception {
		// startPlay deletes the save and taps through to the play scene.
		host = PlayHost.startPlay(new PrintStream(out, true));
		scene = host.scene();
	}

	private String screen() throws Exception {
		out.reset();
		host.run("screen");
		return out.toString();
	}

	private static int count(String text, String part) {
		// Counts literal occurrences. Pattern.quote keeps "." and "/" literal, and limit -1 keeps
		// trailing empty pieces so a match at the very end is counted: "a b a" split on "a" gives
		// three pieces, so the count is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void aPressInTheBattingAreaPitches() throws Exception {
		host.run("wait 1000");
		// Six balls are shown before the pitch and five once one has been launched.
		assertEquals(6, count(screen(), "ElfNodeBase 135 ball.png/bq1"));
		host.run("tap 300 240");
		// The second tap comes while the first pitch is under way, and the gauge must still read
		// 270.
		host.run("tap 300 240");
		assertEquals(270, scene.gauge);
		host.run("wait 2400");
		assertTrue(scene.gameLayer.pitchedBall.launched);
		assertEquals(5, count(screen(), "ElfNodeBase 135 ball.png/bq1"));
		host.run("wait 300");
		// 300 ms after launch, the ball must have moved left of x 400 in game space.
		assertTrue(scene.gameLayer.pitchedBall.getX() < 400);
	}

	@Test
	public void aSwipeAcrossThePitchHitsIt() throws Exception {
		host.pitchAndSwing();
		assertTrue(scene.ballFlying);
		assertFalse(scene.gameLayer.hasChild(scene.gameLayer.pitchedBall));
		// a swipe of about 1.5 px/ms at power 32: 15 * 1.4 * 32 / 50 m/s, up and forward
		Vector2 v = scene.gameLayer.ball.getLinearVelocity();
		assertTrue(v.x > 0 && v.y > v.x);
		assertEquals(13.3, v.len(), 1);
		assertEquals(20, scene.gaugeRatio);
	}

	@Test
	public void aFlyingBallScoresAPlaneOnceWhichFallsAndTheCameraFollows() throws Exception {
		Array<Body> bodies = new Array<Body>();
		scene.gameLayer.getWorld().getBodies(bodies);
		Obstacle plane = null;
		for (Body body : bodies) {
			// Takes the obstacle with type 4; if there is none, plane stays null and the test
			// fails on getX.
			if (body.getUserData() instanceof Obstacle && ((Obstacle) body.getUserData()).type == 4) {
				plane = (Obstacle) body.getUserData();
			}
		}
		PhysicsBall ball = scene.gameLayer.ball;
		scene.ballFlying = true;
		ball.setActive(true);
		ball.setPosition(plane.getX(), plane.getY());
		host.run("wait 200");
		// 200 ms later, the contact must have given 500 shot points and made the obstacle's body
		// dynamic.
		assertEquals(500, scene.shotPoints);
		assertEquals(BodyType.DynamicBody, plane.getBody().getType());
		assertTrue(screen().contains("372 honor.png/destroy"));
		// The ball's x plus the layer's x is its position in game space; it must sit near 100,
		// within 1.
		assertEquals(100, ball.getX() + scene.gameLayer.getX(), 1);
	}

	@Test
	public void aLandedShotShowsItsDistanceAndScores() throws Exception {
		host.pitchAndSwing();
		// Allows at most 500 frames (8000 ms) for the shot to land, then one more frame so the
		// result labels are in the tree before the dump.
		for (int i = 0; i < 500 && !scene.shooting; i++) host.frame();
		host.frame();
		String screen = screen();
		assertTrue(screen, screen.contains("ArrowNode 130 ball.png/biaoji2"));
		// The distance label uses integer division: a distance of 1234 gives "d123m".
		assertTrue(screen, screen.contains("\"d" + scene.distance / 10 + "m\""));
		assertTrue(screen, screen.contains("\"" + scene.score + "\""));
		assertEquals(scene.shotPoints, scene.score);
		assertEquals(5, scene.ballsLeft);
		// The gauge gains distance/20, capped at 300: from 270, a distance of 400 gives 290 and a
		// distance of 800 gives 300.
		assertEquals(Math.min(300, 270 + scene.distance / 20), scene.gauge);
	}

	@Test
	public void aShotBringsTheNextBallAndTheLastBallTheNextLevel() throws Exception {
		// Two balls left and 400 pending shot points, then a pitch that is never swung at.
		scene.ballsLeft = 2;
		scene.shotPoints = 400;
		host.run("tap 300 240");
		// 6000 ms is 375 frames.
		host.run("wait 6000");
		assertEquals(1, scene.tick);
		assertEquals(1, scene.ballsLeft);
		assertEquals(400, scene.score);
		host.run("tap 300 240");
		assertEquals(200, scene.gauge);
		host.run("wait 6000");
		assertEquals(400, scene.score);
		assertEquals(2, scene.level);
		// A new level refills the balls to ballCountFor(2).
		assertEquals(PlayScene.ballCountFor(2), scene.ballsLeft);
		assertTrue(screen().contains("BitmapText \"l2\""));
	}

	@Test
	public void aGaugeBelowZeroEndsTheRunWithResultsAndEarnings() throws Exception {
		// The gauge is set to 50 before a single pitch, which must end the run.
		scene.gauge = 50;
		scene.level = 3;
		scene.score = 1234;
		host.run("tap 300 240");
		// The game over banner must show after 5500 ms, and the results pane 2000 ms later.
		host.run("wait 5500");
		assertTrue(screen().contains("345 gameui.png/gameover"));
		host.run("wait 2000");
		assertTrue(screen().contains("299 gameover_pane.png/jieshumianban"));
		GameData data = host.game().gameData;
		// Ending the run clears the saved run and records earnings and bests: 123 earned from
		// score 1234, best score 1234, best level 3, and the bat at index 1 unlocked but not the
		// one at index 2.
		assertEquals(0, data.saveEnable);
		assertEquals(123, data.totalSp);
		assertEquals(1234, data.maxScore);
		assertEquals(3, data.maxLevel);
		assertEquals(1, data.batUnlock.get(1));
		assertEquals(0, data.batUnlock.get(2));
		host.run("wait 4000");
		assertTrue(screen().contains("BitmapText \"123\""));
		// Tapping (200,390) on the results starts over at level 1 with gauge 300 and removes the
		// record layer.
		host.run("tap 200 390");
		assertEquals(1, scene.level);
		assertEquals(300, scene.gauge);
		assertFalse(scene.hasChild(scene.recordLayer));
	}

	@Test
	public void pauseStopsPlaySavesAndContinueBringsTheRunBack() throws Exception {
		scene.score = 321;
		host.run("tap 300 240");
		host.run("wait 2700");
		// The tap on (35,25) pauses the game 2700 ms into the pitch.
		host.run("tap 35 25");
		float x = scene.gameLayer.pitchedBall.getX();
		host.run("wait 300");
		// While paused, the pitched ball must not move.
		assertEquals(x, scene.gameLayer.pitchedBall.getX(), 0);
		assertEquals(View.VISIBLE, host.game().adView.getVisibility());
		// The tap on (400,210) saves the run and returns to the menu.
		host.run("tap 400 210");
		assertEquals(1, host.game().gameData.saveEnable);
		assertTrue(screen().contains("MainGame"));

		// A second host reads the save the first one wrote; out is shared, so screen() still reads
		// from it.
		host = new PlayHost(new PrintStream(out, true));
		for (String line : new String[] { "wait 2000", "tap 328 332", "wait 600", "tap 510 223", "wait 100" }) {
			host.run(line);
		}
		scene = host.scene();
		assertTrue(screen().contains("PlayScene"));
		assertEquals(321, scene.score);
		// The restored run keeps score 321, gauge 270 and 6 balls, and its next pitch lowers the
		// gauge to 240.
		assertEquals(270, scene.gauge);
		assertEquals(6, scene.ballsLeft);
		host.run("tap 300 240");
		assertEquals(240, scene.gauge);
	}

	@Test
	public void aScorePopupsLabelGoesBackToItsPoolWhenItEnds() throws Exception {
		// obtain takes a label from the pool, and attaching its parent starts the popup.
		BitmapText label = (BitmapText) scene.gameLayer.bonusScheduler.obtain();
		label.getParent().attach();
		host.run("wait 1300");
		// After 1300 ms the label must be back in the pool and handed out again as the same
		// object.
		assertSame(label, scene.gameLayer.bonusScheduler.obtain());
	}
}

/*
 * Drives the shop screens through PlayHost text commands and checks both the printed screen dump
 * and the saved GameData. Each test starts from a deleted save file, so the default progress
 * applies. The tests reach a shop by navigating to it and then check buying, choosing a bat and
 * scrolling the ball gallery. A shared buffer collects the host's output, and it is reset before
 * each command batch so that only the latest output is inspected.
 */
package com.cylavo.PowerBat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import talroVel.basic.DataStore;

/**
 * The upgrade, bat and ball screens, opened from the extras page (coordinates as in shops.txt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopTest {
	/**
	 * Receives everything the host prints; `run` reads it back as text after each batch.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PlayHost host;

	@Before
	public void start() throws Exception {
		// Removing the saved GameData file before every test means each one begins with default
		// progress (level 1, no sp); delete does nothing when the file is absent.
		new File("data/data/com.cylavo.PowerBat/com.cylavo.PowerBat.GameData").delete();
		host = new PlayHost(new PrintStream(out, true));
	}

	// Opens the extras page, then the shop whose button is at x, y
	private void open(int x, int y) throws Exception {
		// The waits let the opening and page transitions finish before the next tap lands.
		run("wait 2000", "tap 650 394", "wait 2000", "tap " + x + " " + y, "wait 1000");
	}

	private String run(String... lines) throws Exception {
		// Clearing first makes the returned text hold only what these commands printed, so earlier
		// screens cannot satisfy a later assertion.
		out.reset();
		for (String line : lines) host.run(line);
		return out.toString();
	}

	private GameData saved() {
		// Reads the file again instead of the in-memory game data, proving the change was written
		// to storage.
		return (GameData) DataStore.load(RuntimeEnvironment.getApplication(), GameData.class);
	}

	@Test
	public void upgradeBuysOnlyWithEnoughSp() throws Exception {
		open(328, 332);
		// With 0 sp the buy tap must change nothing: the level stays 1 and sp stays 0.
		run("tap 635 299");
		assertEquals(1, host.game().gameData.PowerLevel);
		assertEquals(0, host.game().gameData.totalSp);
		// the contact panel slides in when its icon is dragged onto the row's spot
		String screen = run("set totalSp 100", "drag 240 80 80 240 300", "wait 1500", "tap 635 299", "screen");
		assertTrue(screen, screen.contains("197 extra.png/up_contact"));
		assertFalse(screen, screen.contains("199 extra.png/up_strength"));
		assertTrue(screen, screen.contains("BitmapText \"l2\" (445,270)"));
		assertTrue(screen, screen.contains("BitmapText \"70\" (635,192)"));
		// Buying took sp from 100 to 70, so this second contact level cost 30.
		assertEquals(2, saved().ContactLevel);
		assertEquals(70, saved().totalSp);
		// the power panel, hidden after sliding out, comes back
		screen = run("drag 80 240 240 80 300", "wait 1500", "screen");
		assertTrue(screen, screen.contains("199 extra.png/up_strength (265,270)"));
		// The tap at the bottom-right corner leaves the shop and returns to the main game scene.
		assertTrue(run("tap 738 460", "wait 100", "screen").contains("  MainGame"));
	}

	@Test
	public void pressingAnUnlockedBatMakesItTheBatInUse() throws Exception {
		// Unlocking bat 1 before the shop opens makes the first scroll land on a bat that can be
		// chosen.
		run("set batUnlock 1 1");
		open(527, 263);
		// One 160-pixel drag scrolls to the next bat; the tap on its button then selects it.
		String screen = run("drag 500 240 660 240 300", "wait 2000", "tap 461 318", "screen");
		assertTrue(screen, screen.contains("SoundButton 183 extra.png/nowuse (461,318)"));
		assertTrue(screen, screen.contains("191 extra.png/ironbat"));
		assertEquals(1, saved().batUse);
		// the locked bat beyond it shows its unlock level
		screen = run("drag 500 240 660 240 300", "wait 2000", "screen");
		assertTrue(screen, screen.contains("SoundButton 264 extra.png/lv_unlock"));
		assertTrue(screen, screen.contains("BitmapText \"6\""));
	}

	@Test
	public void ballGalleryShowsTheCaptionOfTheCentredBall() throws Exception {
		open(650, 394);
		String screen = run("drag 500 240 660 240 300", "wait 2000", "screen");
		assertTrue(screen, screen.contains("257 extra.png/qiu2 (640,240) scale 1.00"));
		assertTrue(screen, screen.contains("ActorFadeNode 307 gameover_pane.png/guiji2"));
		assertFalse(screen, screen.contains("guiji1"));
		// Back from the gallery also returns to the main game.
		assertTrue(run("back", "screen").contains("  MainGame"));
	}
}

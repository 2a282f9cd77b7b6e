/*
 * Drives the main menu through PlayHost taps and checks the printed screen dumps. It covers the
 * new-game panel opening and closing, the Extras button swap, the one-time tutorial, continuing a
 * saved run, and leaving the game. Each test starts from a deleted save file and 2000 ms of
 * loading, so the menu is on screen and nothing carries over from an earlier test. The run helper
 * clears the captured output before each batch, so assertions see only that batch's lines.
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
import org.robolectric.annotation.Config;

/**
 * The main menu's jobs, tapped through GameActivity on a fresh save. Buttons on screen: Play
 * (328,332), More (527,263), Extras (650,394), return (738,460); on the new-game panel New game
 * (300,228), Continue (510,223), Back (402,312); the tutorial's Next (750,450).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PlayHost host;

	@Before
	public void menu() throws Exception {
		// The save is deleted before the host is built, so GameActivity starts fresh; File.delete
		// just returns false when the file is absent.
		new File("data/data/com.cylavo.PowerBat/com.cylavo.PowerBat.GameData").delete();
		host = new PlayHost(new PrintStream(out, true));
		host.run("wait 2000");
	}

	// Runs the script lines and returns what they print
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) host.run(line);
		return out.toString();
	}

	@Test
	public void playOpensTheModalPanelAndBackClosesIt() throws Exception {
		// The 600 ms wait lets the panel open before the taps on More and Continue.
		String screen = run("tap 328 332", "wait 600", "tap 527 263", "tap 510 223", "wait 100", "screen");
		// More is below the panel and the dimmed Continue does nothing: the menu stays, panel open
		assertTrue(screen, screen.contains("  MainGame\n"));
		assertTrue(screen, screen.contains("SoundButton 410 playui.png/newgame1 (300,228)"));
		// With a fresh save the Continue button shows frame continue3; continueRestoresTheSavedRun
		// expects continue1 once saveEnable is 1.
		assertTrue(screen, screen.contains("SoundButton 406 playui.png/continue3 (510,223)"));
		// the menu was built once: one Back button
		assertEquals(screen, 1, screen.split("playui.png/back1").length - 1);
		screen = run("tap 402 312", "wait 700", "screen");
		assertFalse(screen, screen.contains("newgame1"));
		// Closing is checked twice: once with the panel's Back button and once with the system
		// back key.
		screen = run("tap 328 332", "wait 600", "back", "wait 700", "screen");
		assertFalse(screen, screen.contains("newgame1"));
	}

	@Test
	public void extrasSwapsTheButtonsAndReturnSlidesThemBack() throws Exception {
		// The 2000 ms wait lets the slide finish before the dump.
		String screen = run("tap 650 394", "wait 2000", "screen");
		assertTrue(screen, screen.contains("SoundButton 415 playui.png/upgrade1 (328,332)"));
		assertTrue(screen, screen.contains("SoundButton 399 playui.png/bat1 (527,263)"));
		assertTrue(screen, screen.contains("SoundButton 397 playui.png/ball1 (650,394)"));
		// (?s) lets the dot cross newlines, so any of the three names anywhere in the dump fails
		// the check.
		assertFalse(screen, screen.matches("(?s).*(play1|more1|extra1).*"));
		screen = run("tap 738 460", "wait 2000", "screen");
		assertTrue(screen, screen.contains("playui.png/play1 (328,332)"));
		assertTrue(screen, screen.contains("SoundButton 425 playui.png/more1 (527,263)"));
		assertTrue(screen, screen.contains("SoundButton 417 playui.png/extra1 (650,394)"));
		assertFalse(screen, screen.contains("upgrade1"));
	}

	@Test
	public void newGameShowsTheTutorialOnceThenPlays() throws Exception {
		// Taps Play, New game, then Next twice, with one dump for each tutorial page.
		String screen = run("tap 328 332", "wait 600", "tap 300 228", "screen", "tap 750 450", "screen", "tap 750 450",
				"screen");
		assertTrue(screen, screen.contains("TutorialScene 366 help.png/help1"));
		assertTrue(screen, screen.contains("TutorialScene 367 help.png/help2"));
		assertTrue(screen, screen.contains("TutorialScene 278 extra1.png/help3"));
		assertTrue(screen, screen.contains("SoundButton 365 help.png/play2 (750,450)"));
		// The third tap on (750,450) hits play2 and leaves the tutorial; data then shows
		// firstEnter set to 1.
		screen = run("tap 750 450", "screen", "data");
		assertTrue(screen, screen.contains("  PlayScene\n"));
		assertTrue(screen, screen.contains("  firstEnter 1\n"));
		// back on the menu the hidden panel does not answer; New game now goes straight to play
		screen = run("back", "tap 300 228", "screen");
		assertTrue(screen, screen.contains("  MainGame\n"));
		// Reopening the panel and tapping New game now skips the tutorial, since firstEnter is 1.
		screen = run("tap 328 332", "wait 600", "tap 300 228", "screen");
		assertTrue(screen, screen.contains("  PlayScene\n"));
	}

	@Test
	public void continueRestoresTheSavedRun() throws Exception {
		// The fields are set on the live GameData without saveGame, so only this session's panel
		// sees the saved run.
		GameData data = host.game().gameData;
		data.saveEnable = 1;
		data.currentLevel = 3;
		data.currentScore = 1234;
		data.currentBallNum = 2;
		String screen = run("tap 328 332", "wait 600", "screen");
		assertTrue(screen, screen.contains("SoundButton 420 playui.png/continue1 (510,223)"));
		screen = run("tap 510 223", "wait 100", "screen");
		assertTrue(screen, screen.contains("  PlayScene\n"));
		// The dump must show the level and score set above as the text labels "l3" and "1234".
		assertTrue(screen, screen.contains("BitmapText \"l3\""));
		assertTrue(screen, screen.contains("BitmapText \"1234\""));
	}

	@Test
	public void backOnTheBareMenuLeavesTheGame() throws Exception {
		// A single back on the menu with no panel open finishes GameActivity; PlayHost pops it and
		// prints the end notice.
		assertTrue(run("back").contains("(the game has ended)"));
	}
}

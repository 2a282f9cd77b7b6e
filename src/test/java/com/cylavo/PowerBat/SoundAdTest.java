/*
 * Checks the ad banner and SoundManager's sound effects and music against Robolectric shadows.
 * SoundManager's pool and player are private statics, so the code reads them by reflection and
 * asks their shadows what was played and which state the player is in. Each test builds its own
 * PlayHost, and that host starts the music.
 */
package com.cylavo.PowerBat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import talroVel.basic.SoundManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SoundAdTest {
	/**
	 * Host output is not needed by these tests, so it goes to a buffer that is never read.
	 */
	private final PrintStream out = new PrintStream(new ByteArrayOutputStream());

	private static Object sound(String name) throws Exception {
		Field f = SoundManager.class.getDeclaredField(name);
		f.setAccessible(true);
		// The null receiver works only because the field is static.
		return f.get(null);
	}

	private static State music() throws Exception {
		return shadowOf((MediaPlayer) sound("musicPlayer")).getState();
	}

	@Test
	public void showAndHideSlideTheBanner() throws Exception {
		PlayHost host = new PlayHost(out);
		host.game().showAd();
		assertEquals(View.VISIBLE, host.game().adView.getVisibility());
		host.game().hideAd();
		// Hiding slides the banner out, so the view becomes GONE only after the 1100 ms wait.
		host.run("wait 1100");
		assertEquals(View.GONE, host.game().adView.getVisibility());
	}

	@Test
	public void playButtonPlaysClickAndSwitchSounds() throws Exception {
		PlayHost host = new PlayHost(out);
		host.run("wait 2000");
		SoundPool pool = (SoundPool) sound("soundPool");
		// Forgets the sounds played during start-up, so only the tap's sounds are checked.
		shadowOf(pool).clearPlayed();
		host.run("tap 328 332");
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click_button));
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.switchpane));
	}

	@Test
	public void musicLoopsAndPausesWhileAnotherScreenIsOnTop() throws Exception {
		PlayHost host = new PlayHost(out);
		assertEquals(State.STARTED, music());
		assertTrue(((MediaPlayer) sound("musicPlayer")).isLooping());
		host.run("wait 2000");
		host.run("tap 527 263");
		// Opening another screen on top pauses the music, and returning resumes it.
		assertEquals(State.PAUSED, music());
		host.run("back");
		assertEquals(State.STARTED, music());
	}

	@Test
	public void musicStartedWhileInTheBackgroundWaitsForTheReturn() throws Exception {
		new PlayHost(out);
		SoundManager.muteExterior();
		SoundManager.playMusic("music/backmusic.mp3");
		// Music started while the exterior mute is on stays paused. The user mute flag is a
		// separate setting and stays false.
		assertEquals(State.PAUSED, music());
		assertFalse(SoundManager.isMuted());
		SoundManager.unmuteExterior();
		assertEquals(State.STARTED, music());
	}

	@Test
	public void endingTheGameReleasesMusicAndSavesSoundData() throws Exception {
		File saved = new File("data/data/com.cylavo.PowerBat/talroVel.basic.SoundData");
		saved.delete();
		PlayHost host = new PlayHost(out);
		host.run("wait 2000");
		host.run("back");
		// Leaving the main scene releases the player (END) and writes the SoundData file.
		assertEquals(State.END, music());
		assertTrue(saved.exists());
	}
}

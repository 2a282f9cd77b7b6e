/*
 * Checks the start-up sequence. Right after launch the screen shows the loading frame. After 2000
 * ms of frames, the main menu's four buttons are listed and the loading frame is gone. Buttons are
 * matched by class, frame id and frame name, as PlayHost prints them.
 */
package com.cylavo.PowerBat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameActivityTest {

	@Test
	public void loadingEndsInTheMainMenu() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PlayHost host = new PlayHost(new PrintStream(out, true));
		host.run("screen");
		assertTrue(out.toString(), out.toString().contains("playui.png/loading1"));
		// Clearing the output here keeps the loading frame from the first dump out of the later
		// check.
		out.reset();
		// 2000 ms runs 125 frames of 16 ms each.
		host.run("wait 2000");
		host.run("screen");
		String screen = out.toString();
		for (String button : new String[] { "413 playui.png/play1", "425 playui.png/more1", "417 playui.png/extra1",
				"246 extra.png/fanhui1" }) {
			assertTrue(screen, screen.contains("SoundButton " + button));
		}
		assertFalse(screen, screen.contains("playui.png/loading1"));
	}
}

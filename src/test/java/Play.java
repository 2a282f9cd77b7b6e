/*
 * Runs a script of PlayHost lines as a JUnit test under Robolectric, writing each echoed line and
 * its output to standard output. The script file comes from the play system property and defaults
 * to the menu script under src/test/resources.
 */
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.cylavo.PowerBat.PlayHost;

/**
 * Starts the game on a script: mvn -q test -Dtest=Play -Dplay=FILE (see PlayHost for the lines).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		PlayHost host = new PlayHost(System.out);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play", "src/test/resources/play/menu.txt")))) {
			// Lines run in file order; PlayHost itself skips blank lines and lines starting with
			// "#".
			host.run(line);
		}
	}
}

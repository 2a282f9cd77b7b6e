/*
 * Round-trips GameData through DataStore save and load against the Robolectric app's files folder.
 * Every test deletes the stored file first, so a load without a file has to return default values.
 */
package talroVel.basic;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cylavo.PowerBat.GameData;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

	private Application app;

	@Before
	public void createDataFolder() {
		app = RuntimeEnvironment.getApplication();
		File folder = new File("data/data/" + app.getPackageName());
		// Creates the app's data folder, so the save has a folder to write into.
		folder.mkdirs();
		new File(folder, GameData.class.getName()).delete();
	}

	@Test
	public void savedProgressIsReadBack() {
		GameData data = (GameData) DataStore.load(app, GameData.class);
		data.totalSp = 450;
		data.maxLevel = 3;
		// Marks bat 2 as unlocked; the reload must keep this list entry as well as the plain
		// fields.
		data.batUnlock.set(2, 1);
		DataStore.save(app, data);

		GameData loaded = (GameData) DataStore.load(app, GameData.class);
		assertEquals(450, loaded.totalSp);
		assertEquals(3, loaded.maxLevel);
		assertEquals(1, loaded.batUnlock.get(2));
	}

	@Test
	public void missingFileGivesFreshData() {
		GameData data = (GameData) DataStore.load(app, GameData.class);
		assertEquals(0, data.totalSp);
		assertEquals(1, data.PowerLevel);
		// By default only bat 0 is unlocked.
		assertEquals(1, data.batUnlock.get(0));
		assertEquals(0, data.batUnlock.get(1));
	}
}

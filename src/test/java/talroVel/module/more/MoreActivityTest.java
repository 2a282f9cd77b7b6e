package talroVel.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import appservices.PromoteServer;

import com.cylavo.PowerBat.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talroVel.module.promote.AppInfoManager;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	private static final List<String> APPS = Arrays.asList(
			"Sky Hop - Jump from cloud to cloud as high as you dare.",
			"Coin Run - Dash through the town and pick up every coin.",
			"Brick Fall - Stack the falling bricks before they reach the top.");
	private HttpServer service;
	private File cache;

	@Before
	public void startService() throws Exception {
		File folder = new File("data/data/" + RuntimeEnvironment.getApplication().getPackageName());
		folder.mkdirs();
		cache = new File(folder, "promote.dat");
		cache.delete();
		service = PromoteServer.start(0);
		forgetList();
	}

	@After
	public void stopService() {
		service.stop(0);
	}

	/** The manager keeps its list for the life of the process; a new process starts without it. */
	private static void forgetList() throws Exception {
		Field instance = AppInfoManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Rows as "name - description" once LoadThread has shown every entry. */
	private static List<View> rows(Activity activity, List<String> texts) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		for (int tries = 0; tries < 100; tries++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			List<View> rows = new ArrayList<View>();
			texts.clear();
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView name = (TextView) list.getChildAt(i).findViewById(R.id.textView1);
				if (name != null) {
					rows.add(list.getChildAt(i));
					texts.add(name.getText() + " - "
							+ ((TextView) list.getChildAt(i).findViewById(R.id.textView2)).getText());
				}
			}
			if (!texts.isEmpty() && !texts.contains("loading - ......")) {
				return rows;
			}
		}
		fail("rows still loading: " + texts);
		return null;
	}

	@Test
	public void listsTheServiceApps() throws Exception {
		List<String> texts = new ArrayList<String>();
		rows(Robolectric.setupActivity(MoreActivity.class), texts);
		assertEquals(APPS, texts);
	}

	@Test
	public void promoteOpensStorePageAndBackCloses() throws Exception {
		MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
		rows(activity, new ArrayList<String>()).get(1).findViewById(R.id.imageView3).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.coinrun", store.getDataString());

		activity.findViewById(R.id.imageView1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listShowsAgainFromCacheWithoutService() throws Exception {
		rows(Robolectric.setupActivity(MoreActivity.class), new ArrayList<String>());
		for (int tries = 0; cache.length() == 0 && tries < 100; tries++) {
			Thread.sleep(50);
		}
		service.stop(0);
		forgetList();

		List<String> texts = new ArrayList<String>();
		rows(Robolectric.setupActivity(MoreActivity.class), texts);
		assertEquals(APPS, texts);
	}
}

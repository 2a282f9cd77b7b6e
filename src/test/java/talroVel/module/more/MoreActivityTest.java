/*
 * Loads the "more apps" screen from a local promote service and checks the listed apps, that
 * loading happens off the UI thread, the store link, and the offline cache. Before each test, the
 * cached list and icons are deleted, the service is started and AppInfoManager's static instance
 * is cleared, so every activity fetches again. Rows fill in from a loader thread, so `rows` polls
 * and idles the main looper until no row still shows the placeholder. Offline tests load once,
 * wait for promote.dat to be written, stop the service and clear the instance, so that the next
 * open has only the cache.
 */
package talroVel.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
		// Icons are deleted before their folders, because a folder can be removed only when it is
		// empty.
		for (String app : new String[] { "skyhop", "coinrun", "brickfall" }) {
			File icon = new File(folder, "com.example." + app + "/icon.png");
			icon.delete();
			icon.getParentFile().delete();
		}
		// Port 0 lets the system pick a free port.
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
		// Polls for up to 100 × 50 ms = 5 s. Each pass idles the main looper so that UI updates
		// posted by the loader thread take effect.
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
			// An empty list or a remaining placeholder row means loading has not finished.
			if (!texts.isEmpty() && !texts.contains("loading - ......")) {
				return rows;
			}
		}
		fail("rows still loading: " + texts);
		// fail throws, so this return only satisfies the compiler.
		return null;
	}

	@Test
	public void listsTheServiceApps() throws Exception {
		List<String> texts = new ArrayList<String>();
		rows(Robolectric.setupActivity(MoreActivity.class), texts);
		assertEquals(APPS, texts);
	}

	/** The service holds its answer: onCreate returns meanwhile (the list loads off the UI thread). */
	@Test
	public void opensWithoutWaitingForTheService() throws Exception {
		final CountDownLatch answer = new CountDownLatch(1), answered = new CountDownLatch(1);
		service.removeContext("/");
		service.createContext("/", exchange -> {
			try {
				// Holds the response for up to 3 s, or until the test releases it.
				answer.await(3, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			new PromoteServer().handle(exchange);
			answered.countDown();
		});
		MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
		// A count of 1 means the service had not yet answered when setupActivity returned.
		assertEquals("onCreate waited for the service", 1, answered.getCount());
		answer.countDown();
		List<String> texts = new ArrayList<String>();
		rows(activity, texts);
		assertEquals(APPS, texts);
	}

	@Test
	public void promoteOpensStorePageAndBackCloses() throws Exception {
		MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
		// The second row is Coin Run; its promote button must open its store page.
		rows(activity, new ArrayList<String>()).get(1).findViewById(R.id.imageView3).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.coinrun", store.getDataString());

		activity.findViewById(R.id.imageView1).performClick();
		assertTrue(activity.isFinishing());
	}

	/** Opens the screen once with the service, waits for the cache to be saved, then stops the service. */
	private void loadOnceAndGoOffline() throws Exception {
		rows(Robolectric.setupActivity(MoreActivity.class), new ArrayList<String>());
		// The cache is written asynchronously, so this waits up to 5 s for a non-empty file before
		// the service stops.
		for (int tries = 0; cache.length() == 0 && tries < 100; tries++) {
			Thread.sleep(50);
		}
		service.stop(0);
		// Clears the in-memory list, so the next activity can only rely on the cache.
		forgetList();
	}

	@Test
	public void listShowsAgainFromCacheWithoutService() throws Exception {
		loadOnceAndGoOffline();
		List<String> texts = new ArrayList<String>();
		for (View row : rows(Robolectric.setupActivity(MoreActivity.class), texts)) {
			ImageView icon = (ImageView) row.findViewById(R.id.iconView);
			// Icons must come back from the cache too, not just the names.
			assertNotNull("cached icon", ((BitmapDrawable) icon.getDrawable()).getBitmap());
		}
		assertEquals(APPS, texts);
	}

	/** An icon the service does not have: the list is cached all the same. */
	@Test
	public void listIsCachedWhenAnIconFails() throws Exception {
		service.removeContext("/");
		service.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().endsWith("coinrun.png")) {
				// A 404 with length -1 sends no body.
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			} else {
				new PromoteServer().handle(exchange);
			}
		});
		loadOnceAndGoOffline();
		List<String> texts = new ArrayList<String>();
		rows(Robolectric.setupActivity(MoreActivity.class), texts);
		assertEquals(APPS, texts);
	}
}

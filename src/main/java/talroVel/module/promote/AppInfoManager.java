/*
 * Process-wide singleton that supplies the promoted-app list. getInfos tries the online service
 * first, falls back to the local cache file, and keeps the first non-null result under lock.
 * parseInfos reads a JSON array and allocates a result array of the same length. It starts one
 * InfoLoader thread per element and returns at once, so the caller sees null slots until each
 * loader fills its own. saveLocal writes the JSON and PNG icons under the package directory, and
 * buildInfo reads them back for the local source. preload runs PreloadTask on its own thread.
 */
package talroVel.module.promote;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppInfoManager {
	private static AppInfoManager instance;
	/**
	 * Guards cachedInfos, so concurrent callers of getInfos run at most one fetch at a time.
	 */
	private Object lock = new Object();
	private Context context;
	private AppInfo[] cachedInfos;
	String cachePath;
	int pendingCount = 0;

	private AppInfoManager(Context context) {
		// the application context: the singleton outlives the screen that asks first
		this.context = context.getApplicationContext();
		// The cache file lies in a package-named directory, next to the per-app icon directories
		// built by getIconPath.
		cachePath = new StringBuilder("data/data/").append(this.context.getPackageName())
				.append("/promote.dat").toString();
	}

	AppInfo buildInfo(JSONObject json, ImageSrcType srcType) {
		AppInfo info = new AppInfo(json);
		switch (srcType) {
		case local:
			// read image from local; the cache saves no promote image, so the icon is read without one
			try {
				File promote = new File(new StringBuilder("data/data/").append(context.getPackageName())
						.append("/").append(info.getId())
						.append("/promoteImage.png").toString());
				// The icon file must exist, or the catch below runs. The promote image is
				// optional, and a null stream is passed when its file is absent.
				info.init(new FileInputStream(this.getIconPath(info)),
						promote.exists() ? new FileInputStream(promote) : null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				info.init(null, null);
			}
			break;
		case onLine:
			break;
		default:
			info.init(null, null);
			return info;
		}
		info.init(null, null);
		return info;
	}

	private String getIconPath(AppInfo info) {
		return new StringBuilder("data/data/").append(context.getPackageName()).append("/")
				.append(info.getId()).append("/icon.png").toString();
	}

	/**
	 * Joins the lines without their line terminators, which leaves a JSON document equivalent,
	 * since raw newlines only occur between tokens.
	 */
	private static String readAllLines(BufferedReader r) throws IOException {
		StringBuilder b = new StringBuilder();
		String line;
		while ((line = r.readLine()) != null) {
			b.append(line);
		}
		return b.toString();
	}

	public static void preload(Context context) {
		Thread t = new Thread(new PreloadTask(context));
		t.start();
	}

	// writes the infos and their icons to the local cache
	void saveLocal(AppInfo[] infos) {
		// Every info goes into the JSON even when its icon is missing. A failed icon write is
		// logged and the loop goes on. promote.dat is written only after all icons.
		JSONArray array = new JSONArray();
		try {
			for (AppInfo info : infos) {
				array.put(info.getJSONObj());
				// an icon that did not load is fetched again when the cache is read
				if (info.getIcon() == null) {
					continue;
				}
				File iconFile = new File(getIconPath(info));
				// Creates the per-app directory named after the info id before writing icon.png
				// into it.
				iconFile.getParentFile().mkdirs();
				try {
					FileOutputStream out = new FileOutputStream(iconFile);
					try {
						info.getIcon().compress(Bitmap.CompressFormat.PNG, 90, out);
					} finally {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(cachePath)));
			writer.write(array.toString());
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the array before its slots are filled. A 3-element JSON array starts 3 threads and
	 * first returns three nulls. Any read or parse failure returns null, which getInfos treats as
	 * no data.
	 */
	private AppInfo[] parseInfos(InputStream in, ImageSrcType src, LoadListener listener) {
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(in));
			JSONArray array;
			try {
				array = new JSONArray(readAllLines(r));
			} finally {
				r.close();
			}
			// Each InfoLoader writes only its own index i into this shared array.
			AppInfo[] result = new AppInfo[array.length()];
			for (int i = 0; i < array.length(); i++) {
				Thread t = new Thread(new InfoLoader(this, array, i, src, result, listener));
				t.start();
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private AppInfo[] fetchOnline(final String packageName, LoadListener listener) {
		try {
			// the system property promote.service points the request at another service
			final URL url = new URL(new StringBuilder(System.getProperty("promote.service",
					"http://appservices.example//newMore.php?appid=")).append(packageName).toString());
			// openStream does blocking network I/O, so callers must run off the UI thread. Any
			// failure, such as no network or an unknown host, yields null.
			return parseInfos(url.openStream(), ImageSrcType.onLine, listener);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only the first caller's context is used, and only to reach its application context.
	 */
	public static synchronized AppInfoManager getInstance(Context c) {
		if (instance == null) {
			instance = new AppInfoManager(c);
		}
		return instance;
	}

	private AppInfo[] loadLocal() {
		try {
			// Passes no listener, so entries read from the cache are not saved back. A missing
			// cache file yields null.
			return parseInfos(new FileInputStream(cachePath), ImageSrcType.local, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A non-null result is kept for the life of the process. A null result is not kept, so the
	 * next call tries the network again. The lock is held for the whole blocking fetch.
	 */
	public final AppInfo[] getInfos() {
		synchronized (lock) {
			if (cachedInfos != null) {
				return cachedInfos;
			}
			cachedInfos = this.fetchOnline(context.getPackageName(), new CacheListener(this));
			if (cachedInfos == null) {
				// read from local
				cachedInfos = loadLocal();
			}
			return cachedInfos;
		}
	}
}

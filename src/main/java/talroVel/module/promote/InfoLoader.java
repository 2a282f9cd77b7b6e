/*
 * A Runnable that builds the entry at its index into a result array it shares with other loaders,
 * then tells the listener.
 */
package talroVel.module.promote;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Builds entry index of the list from its JSON object.
 */
public final class InfoLoader implements Runnable {
	private AppInfoManager manager;
	private JSONArray array;
	private int index;
	private ImageSrcType src;
	private AppInfo[] result;
	private LoadListener listener;

	public InfoLoader(AppInfoManager manager, JSONArray array, int index, ImageSrcType src,
			AppInfo[] result, LoadListener listener) {
		this.manager = manager;
		this.array = array;
		this.index = index;
		this.src = src;
		this.result = result;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// Each loader writes only its own index, so loaders that share result do not overwrite
			// one another.
			result[index] = manager.buildInfo(array.getJSONObject(index), src);
		} catch (JSONException e) {
			e.printStackTrace();
			// A bad JSON entry leaves its slot null and skips the listener.
			return;
		}
		if (listener != null) {
			// The whole array is passed, so the listener may see slots that other loaders have not
			// filled yet.
			listener.onLoaded(result);
		}
	}
}

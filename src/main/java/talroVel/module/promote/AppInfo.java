/*
 * Wraps one promoted app's JSON object and decodes its icon bitmap on demand, either from a
 * supplied stream or by downloading it from the icon address. The getters read with optString, so
 * a missing field gives an empty string instead of throwing.
 */
package talroVel.module.promote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * One promoted app as the service sends it: id (the app's package), name, description and the
 * address of its icon.
 */
public final class AppInfo {
	private JSONObject json;
	private Bitmap icon;

	public AppInfo(JSONObject json) {
		this.json = json;
	}

	/**
	 * Decodes the icon from the given stream; without one, fetches it from the icon address unless
	 * it is already there. The promote image is not shown anywhere.
	 */
	public void init(InputStream iconIn, InputStream promoteIn) {
		// A supplied stream always wins and replaces any icon already decoded.
		if (iconIn != null) {
			icon = BitmapFactory.decodeStream(iconIn);
		} else if (icon == null) {
			try {
				// Blocks on a network read. If the read fails or the data cannot be decoded, icon
				// stays null and a later call tries again.
				InputStream in = new URL(json.optString("icon")).openStream();
				icon = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public String getId() {
		return json.optString("id");
	}

	public String getName() {
		return json.optString("name");
	}

	public String getDescription() {
		return json.optString("description");
	}

	public Bitmap getIcon() {
		return icon;
	}

	public JSONObject getJSONObj() {
		return json;
	}
}

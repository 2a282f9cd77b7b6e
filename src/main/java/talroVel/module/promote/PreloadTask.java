/*
 * A Runnable that calls getInfos on the singleton AppInfoManager, so the list is already loaded
 * when the screen shows it.
 */
package talroVel.module.promote;

import android.content.Context;

/**
 * Loads the list in the background so that it is ready when the screen opens.
 */
public final class PreloadTask implements Runnable {
	private Context context;

	public PreloadTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		AppInfoManager.getInstance(context).getInfos();
	}
}

/*
 * Background thread that polls the adapter every 100 ms until every entry of apps is available,
 * and posts a list refresh whenever the count of available entries changes.
 */
package talroVel.module.more;

/**
 * Watches the entries that load in the background and refreshes the list as they arrive.
 */
final class LoadThread extends Thread {
	private final AppInfoAdapter adapter;

	LoadThread(AppInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		while (adapter.availableCount < adapter.apps.length) {
			try {
				sleep(100);
			} catch (InterruptedException e) {
				// An interrupt stops the polling at once.
				return;
			}
			int count = adapter.countAvailable();
			if (count != adapter.availableCount) {
				adapter.availableCount = count;
				// notifyDataSetChanged must run on the UI thread, so it is posted there;
				// availableCount is updated first so the loop ends once it reaches the length.
				adapter.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
		}
	}
}

/*
 * Counts built entries under the manager's lock and saves the list once the count equals its
 * length.
 */
package talroVel.module.promote;

/**
 * Saves the list to the local cache once all its entries are built.
 */
public final class CacheListener implements LoadListener {
	private AppInfoManager manager;

	public CacheListener(AppInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void onLoaded(AppInfo[] infos) {
		synchronized (manager) {
			// An entry that fails to build never reaches this method, so in that case the count
			// stays short and nothing is saved.
			manager.pendingCount++;
			if (manager.pendingCount == infos.length) {
				manager.saveLocal(infos);
			}
		}
	}
}

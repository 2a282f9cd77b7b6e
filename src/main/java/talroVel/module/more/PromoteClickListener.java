/*
 * Opens the promoted app's store page by sending an ACTION_VIEW intent for a market URI built from
 * the app's id.
 */
package talroVel.module.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import talroVel.module.promote.AppInfo;

/**
 * Opens the store page of the promoted app.
 */
final class PromoteClickListener implements View.OnClickListener {
	private AppInfoAdapter adapter;
	private AppInfo app;

	PromoteClickListener(AppInfoAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		// If no app on the device handles market URIs, startActivity throws
		// ActivityNotFoundException.
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ app.getId())));
	}
}

/*
 * Click handler for rows that are still loading; it takes the adapter and keeps no state.
 */
package talroVel.module.more;

import android.view.View;

/**
 * A row that is still loading has nothing to open yet.
 */
final class LoadingClickListener implements View.OnClickListener {

	LoadingClickListener(AppInfoAdapter adapter) {
	}

	@Override
	public void onClick(View v) {
	}
}

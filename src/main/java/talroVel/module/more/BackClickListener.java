/*
 * Click handler for the back control of the more screen; finishing MoreActivity returns to the
 * screen below it.
 */
package talroVel.module.more;

import android.view.View;

/**
 * Closes the screen.
 */
final class BackClickListener implements View.OnClickListener {
	private MoreActivity activity;

	BackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Click handler for the back control of the honor screen, which finishes HonorActivity.
 */
package talroVel.module.honor;

import android.view.View;

/**
 * Closes the screen.
 */
final class HonorBackListener implements View.OnClickListener {
	private HonorActivity activity;

	HonorBackListener(HonorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

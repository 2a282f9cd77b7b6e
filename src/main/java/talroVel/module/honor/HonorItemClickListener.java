/*
 * Click handler for each honor row button; it takes the adapter and keeps no state.
 */
package talroVel.module.honor;

import android.view.View;

/**
 * The row button is told nothing of its row, so there is nothing for it to open.
 */
final class HonorItemClickListener implements View.OnClickListener {

	HonorItemClickListener(HonorAdapter adapter) {
	}

	@Override
	public void onClick(View v) {
	}
}

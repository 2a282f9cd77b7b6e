/*
 * Holds the medal, button, divider and text views of one honor row, so they are looked up only
 * once.
 */
package talroVel.module.honor;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row, kept in the row's tag.
 */
final class ViewHolder {
	ImageView medal;
	ImageView button;
	ImageView divider;
	TextView title;
	TextView description;

	ViewHolder(HonorAdapter adapter) {
	}
}

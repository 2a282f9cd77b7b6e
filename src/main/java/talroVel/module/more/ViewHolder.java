/*
 * Holds the icon, promote, background and text views of one app row, so each is looked up only
 * once.
 */
package talroVel.module.more;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row, kept in the row's tag.
 */
final class ViewHolder {
	ImageView icon;
	ImageView promote;
	ImageView background;
	TextView name;
	TextView description;

	ViewHolder(AppInfoAdapter adapter) {
	}
}

/*
 * Shows the promoted-app list as ListView rows, using the array from AppInfoManager, in which a
 * slot stays null until its entry has loaded. The constructor decodes five row backgrounds once,
 * then fetches the array; if the array exists, it counts the filled slots and starts LoadThread.
 * getView reuses row views through a ViewHolder kept in each view's tag. It fills a row from its
 * entry or from a loading placeholder, then picks the row's frame by list position. getCount needs
 * a non-null array, so callers check hasData before attaching the adapter.
 */
package talroVel.module.more;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

import talroVel.module.promote.AppInfo;
import talroVel.module.promote.AppInfoManager;

public final class AppInfoAdapter extends BaseAdapter {
	// indexes into backgrounds
	private final int POS_FIRST = 0, POS_MIDDLE = 1, POS_LAST = 2, POS_SINGLE = 3, POS_LOADING = 4;
	private int[] backgroundResIds = { R.drawable.more_c_first, R.drawable.more_c_middle, R.drawable.more_c_last, R.drawable.more_c_single,
			R.drawable.more_loading };
	AppInfo[] apps;
	private BitmapDrawable[] backgrounds;
	Activity activity;
	int availableCount = 0;
	private LayoutInflater inflater;

	public AppInfoAdapter(Activity activity) {
		super();
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		// decode the backgrounds at the density of their resources
		Resources res = activity.getResources();
		TypedValue value = new TypedValue();
		BitmapFactory.Options options = new BitmapFactory.Options();
		backgrounds = new BitmapDrawable[backgroundResIds.length];
		for (int i = 0; i < backgroundResIds.length; i++) {
			// With resolveRefs true, the density of the resource itself lands in value.density.
			// Using it as the target density decodes the bitmap without scaling it to screen
			// density. The same options object is reused for each drawable.
			res.getValue(backgroundResIds[i], value, true);
			options.inTargetDensity = value.density;
			backgrounds[i] = new BitmapDrawable(BitmapFactory.decodeResource(res, backgroundResIds[i], options));
		}
		this.apps = AppInfoManager.getInstance(activity).getInfos();
		// getInfos returns null when neither the network nor the local cache gives a list;
		// availableCount then stays 0 and no loader starts.
		if (apps != null) {
			availableCount = countAvailable();
			new LoadThread(this).start();
		}
	}

	/**
	 * Counts the slots that the loader threads have already filled. For example, 5 slots with 2
	 * entries loaded gives 2. apps must be non-null.
	 */
	final int countAvailable() {
		int result = 0;
		for (int i = 0; i < apps.length; i++) {
			if (apps[i] != null)
				result++;
		}
		return result;
	}

	protected final boolean hasData() {
		return apps != null;
	}

	@Override
	public final int getCount() {
		// Null slots are counted too, so every pending entry shows as a loading row.
		return apps.length;
	}

	@Override
	public final Object getItem(int position) {
		return apps[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup group) {
		// A new row is inflated only when there is no view to reuse; the holder goes into the tag
		// so later binds skip the findViewById calls.
		if (convertView == null) {
			ViewHolder holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.moregame_cell_row, null, false);

			// icon
			holder.icon = (ImageView) convertView.findViewById(R.id.iconView);
			holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// promote
			holder.promote = (ImageView) convertView.findViewById(R.id.imageView3);
			// background
			holder.background = (ImageView) convertView.findViewById(R.id.imageView4);
			// name
			holder.name = (TextView) convertView.findViewById(R.id.textView1);
			// desc
			holder.description = (TextView) convertView.findViewById(R.id.textView2);
			holder.description.setSingleLine(false);
			holder.description.setMarqueeRepeatLimit(6);
			convertView.setTag(holder);
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		final AppInfo app = apps[position];
		// A null slot is an entry that is still loading. It shows the loading drawable and
		// placeholder text, and its button gets a LoadingClickListener.
		if (app != null) {
			holder.icon.setImageBitmap(app.getIcon());
			holder.name.setText(app.getName());
			holder.description.setText(app.getDescription());
			holder.description.requestLayout();

			// A fresh listener on every bind keeps a reused row's button tied to the app now shown
			// in it.
			holder.promote.setOnClickListener(new PromoteClickListener(this, app));
		} else {
			holder.icon.setImageDrawable(backgrounds[POS_LOADING]);
			holder.name.setText("loading");
			holder.description.setText("......");

			holder.promote.setOnClickListener(new LoadingClickListener(this));
		}
		// background by position in the list
		int count = getCount();
		// The header added by the activity is not counted here. With 3 rows, position 0 gets
		// POS_FIRST, 1 gets POS_MIDDLE and 2 gets POS_LAST; a list of one row gets POS_SINGLE.
		if (count == 1) {
			holder.background.setBackgroundDrawable(backgrounds[POS_SINGLE]);
		} else if (position == 0) {
			holder.background.setBackgroundDrawable(backgrounds[POS_FIRST]);
		} else if (position == count - 1) {
			holder.background.setBackgroundDrawable(backgrounds[POS_LAST]);
		} else {
			holder.background.setBackgroundDrawable(backgrounds[POS_MIDDLE]);
		}

		return convertView;
	}

}

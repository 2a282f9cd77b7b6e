package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the legacy AdMob SDK's banner view (ads are not rebuilt here). It is a plain,
 * empty view of the banner's size that shows no ad.
 */
public class AdView extends RelativeLayout {

	/**
	 * The adUnitId is ignored here; the SDK view uses it to request ads.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setMinimumWidth((int) (size.width * activity.getResources().getDisplayMetrics().density));
		setMinimumHeight((int) (size.height * activity.getResources().getDisplayMetrics().density));
	}

	/** Shows no ad: the request is not sent anywhere. */
	public void loadAd(AdRequest request) {
	}
}

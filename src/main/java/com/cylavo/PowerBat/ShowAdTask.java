/*
 * Runnable that, when the activity has an adView, makes it clickable and visible and requests a
 * fresh ad. The adView field is cast to AdView for loadAd. It then restores the layout params and
 * restarts the enter animation.
 */
package com.cylavo.PowerBat;

import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

final class ShowAdTask implements Runnable {
	private GameActivity activity;
	
	ShowAdTask(GameActivity a) {
		activity = a;
	}
	
    @Override
    public final void run() {
        if(activity.adView != null) {
            activity.adView.setClickable(true);
            activity.adView.setVisibility(View.VISIBLE);

            // Request a new ad, then slide the banner in
            AdRequest request = new AdRequest();
            ((AdView) activity.adView).loadAd(request);

            activity.adView.setLayoutParams(activity.adLayoutParams);
            // Cancel and reset first, so an enter animation already running restarts from its
            // beginning.
            activity.enterAnimation.cancel();
            activity.enterAnimation.reset();
            activity.adView.startAnimation(activity.enterAnimation);
        }
    }
}

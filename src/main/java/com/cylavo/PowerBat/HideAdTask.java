/*
 * Runnable that hides the ad banner when the activity has an adView. It restores the banner's
 * layout params, plays the exit animation with fill-after so the last frame stays, and passes the
 * end to HideOnEndListener.
 */
package com.cylavo.PowerBat;

final class HideAdTask implements Runnable {
	final GameActivity activity;
	
	HideAdTask(GameActivity a) {
		activity = a;
	}
	
    @Override
    public final void run() {
        if(activity.adView != null) {
            activity.adView.setLayoutParams(activity.adLayoutParams);

            // Cancelling and resetting makes a running exit animation start over from the
            // beginning.
            activity.exitAnimation.cancel();
            activity.exitAnimation.reset();
            activity.exitAnimation.setFillEnabled(true);
            activity.exitAnimation.setFillAfter(true);
            activity.exitAnimation.setAnimationListener(new HideOnEndListener(this));

            activity.adView.startAnimation(activity.exitAnimation);
        }
    }
}

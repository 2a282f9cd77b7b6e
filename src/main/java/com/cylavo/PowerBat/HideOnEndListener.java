/*
 * When an animation ends, clears the animation on the owning task's activity ad view, turns off
 * its clicks and long clicks and hides it; start and repeat events do nothing.
 */
package com.cylavo.PowerBat;

import android.view.View;
import android.view.animation.Animation;

final class HideOnEndListener implements Animation.AnimationListener {

    HideOnEndListener(final HideAdTask pParent) {
	owner = pParent;
    }

    private HideAdTask owner;

    @Override
    public final void onAnimationEnd(final Animation animation) {
	owner.activity.adView.clearAnimation();
	owner.activity.adView.setClickable(false);
	owner.activity.adView.setLongClickable(false);
	// GONE, unlike INVISIBLE, also frees the layout space the view took.
	owner.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

}

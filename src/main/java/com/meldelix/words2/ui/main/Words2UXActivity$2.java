/*
 * Slides a connection banner in when connectivity drops and out when it returns. Both callbacks go
 * through doAnimation, whose end listener hides the banner after a shrink. onDisconnected first
 * fills the static bannerHeight cache once.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$2 implements Words2ConnectivityManager.ConnectionChangedListener {
    final Words2UXActivity activity;

    Words2UXActivity$2(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    public final void doAnimation(boolean expand) {
        // Skips the animation when the banner is already VISIBLE (0) and expanding, or already
        // GONE (8) and shrinking. An INVISIBLE banner passes both tests and animates either way.
        if ((expand && this.activity.connectionBanner.getVisibility() == 0) || (!expand && this.activity.connectionBanner.getVisibility() == 8)) {
            return;
        }
        this.activity.connectionBanner.setVisibility(View.VISIBLE);
        // While the banner shows, a visible FTUE bubble is hidden and the header stops taking
        // clicks.
        if (this.activity.ftueBubble != null && this.activity.ftueFragment != null && this.activity.ftueFragment.isVisible()) {
            Words2UXActivity.hideFtueBubble(this.activity);
            this.activity.headerContainer.setClickable(false);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.appModel, expand ? R.anim.expand : R.anim.shrink);
        loadAnimation.setAnimationListener(new Words2UXActivity$2$1(this, expand));
        this.activity.connectionBanner.startAnimation(loadAnimation);
    }

    @Override
    public final void onDisconnected() {
        // Measures only while bannerHeight is zero or less. A hidden banner is made visible for
        // the measurement, and its old visibility is put back afterwards.
        if (Words2UXActivity.bannerHeight <= 0) {
            int visibility = this.activity.connectionBanner.getVisibility();
            if (visibility != 0) {
                this.activity.connectionBanner.setVisibility(View.VISIBLE);
                if (this.activity.ftueBubble != null && this.activity.ftueFragment != null && this.activity.ftueFragment.isVisible()) {
                    Words2UXActivity.hideFtueBubble(this.activity);
                    this.activity.headerContainer.setClickable(false);
                }
            }
            // UNSPECIFIED specs let the banner report its natural height. The height is stored
            // statically, so later disconnects skip this block.
            this.activity.connectionBanner.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            Words2UXActivity.bannerHeight = this.activity.connectionBanner.getMeasuredHeight();
            if (visibility != 0) {
                this.activity.connectionBanner.setVisibility(visibility);
                // Clickability returns here only when ftueHeader exists, which is a different test
                // from the bubble check above.
                if (this.activity.ftueHeader != null) {
                    this.activity.headerContainer.setClickable(true);
                }
            }
        }
        doAnimation(true);
    }

    @Override
    public final void onConnected() {
        doAnimation(false);
    }
}

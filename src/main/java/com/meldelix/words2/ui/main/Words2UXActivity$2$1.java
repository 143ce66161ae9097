/*
 * Animation end hook for the connection banner. After a shrink it sets the banner to GONE and
 * makes the header clickable again if a header exists; after an expand it changes nothing.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.utils.AnimUtils;

final class Words2UXActivity$2$1 extends AnimUtils.SimpleAnimationListener {
    final boolean expand;
    final Words2UXActivity$2 connectionListener;

    Words2UXActivity$2$1(Words2UXActivity$2 connectionListener, boolean expand) {
        this.connectionListener = connectionListener;
        this.expand = expand;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Setting GONE only at the end lets the shrink animation play on a still-visible banner.
        if (!this.expand) {
            this.connectionListener.activity.connectionBanner.setVisibility(View.GONE);
            if (this.connectionListener.activity.headerContainer != null) {
                this.connectionListener.activity.headerContainer.setClickable(true);
            }
        }
    }
}

/*
 * Listener for the slide-out animation that WebAdView.destroy starts. Only when the animation ends
 * is the container hidden, the banner dismissed through the ad manager, and the banner view
 * removed and destroyed. This keeps the banner in place for the whole animation.
 */
package com.meldelix.words2.ui.ads;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

final class WebAdView$2 extends W2AnimationUtils.SimpleAnimationListener {
    final ZADEAdManager adManager;
    final WebAdView webAdView;

    WebAdView$2(WebAdView webAdView, ZADEAdManager adManager) {
        this.webAdView = webAdView;
        this.adManager = adManager;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.webAdView.container.setVisibility(View.GONE);
        this.adManager.dismissBannerAd(this.webAdView.bannerView);
        this.webAdView.removeBannerView();
    }
}

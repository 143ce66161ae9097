/*
 * Places a banner from ZADEAdManager for a named slot into a given container, and passes
 * visibility changes and teardown through to it. The constructor may size the container and
 * prepares the slide-in animation and the WebAdView$1 delegate. It adds the banner only if the
 * container is empty; the delegate later makes the container visible when an ad loads. destroy
 * either dismisses and removes the banner at once or, when enabled, first slides the container out
 * and lets WebAdView$2 finish. Once removeBannerView has run, the banner field is null and the
 * show, hide and destroy calls do nothing.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.toybox.Toybox;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.wwf2.free.R;

public class WebAdView implements IBannerAd {
    Context context;
    BannerView bannerView;
    ViewGroup container;
    String adZTrackPhylum;
    /**
     * Defaults to false, which makes destroy take the immediate dismissal path.
     */
    private boolean animateOnDestroy = false;

    public WebAdView(@NonNull Context context, @NonNull ViewGroup container, @NonNull String slotName, @NonNull String adZTrackPhylum) {
        this.context = context;
        this.container = container;
        this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity)this.context, slotName);
        this.adZTrackPhylum = adZTrackPhylum;
        // When the experiment value is 1 or below and the slot is one of the app's three banner
        // slots, the container height is set to the banner_height dimension. Other slots keep
        // their layout height.
        if(Words2Config.getAdBannerHeightExperiment() <= 1) {
            if(slotName == Words2Application.getInstance().getMobileAdsBannerAdSlotName() || slotName == Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName() || slotName == Words2Application.getInstance().getMobileAdsBannerTopAdSlotName()) {
                if(this.container.getLayoutParams() != null) {
                    this.container.getLayoutParams().height = (int)this.context.getResources().getDimension(R.dimen.banner_height);
                }
            }
        }

        if(this.bannerView == null) {
            // A missing banner is reported as a caught NullPointerException rather than thrown.
            // The object stays usable, and its show, hide and destroy calls become no-ops.
            Words2Application.getInstance().caughtException(new NullPointerException("NULL BANNER AD"));
        } else {
            final String softwareVersion = Toybox.getConfigManager().getSoftwareVersion();
            // The slide-in starts one banner height below the final position and moves up over 250
            // ms. fillAfter keeps the end position after the animation.
            final Animation animation = new TranslateAnimation(0.0F, 0.0F, this.context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0.0F);
            animation.setDuration(250L);
            animation.setFillAfter(true);
            this.bannerView.setBackgroundColor(context.getResources().getColor(R.color.banner_ad_background));
            this.bannerView.setDelegate(new WebAdView$1(this, animation, softwareVersion));
            // Only an empty container receives the banner, so a container that already holds a
            // view is left as it is.
            if(this.container != null && this.container.getChildCount() == 0 && this.bannerView != null) {
                this.container.addView(this.bannerView);
            }
        }
    }

    @Override
    public void destroy() {
        if(this.bannerView != null && this.container != null) {
            final ZADEAdManager adManager = ZADEAdManager.sharedInstance();
            // The slide-out runs only for a visible container with animateOnDestroy set. It moves
            // down one banner height over 1000 ms, and the dismissal waits for WebAdView$2.
            if(this.container.getVisibility() == View.VISIBLE && this.animateOnDestroy) {
                final Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.context.getResources().getDimensionPixelSize(R.dimen.banner_height));
                animation.setDuration(1000L);
                animation.setFillAfter(true);
                this.container.startAnimation(animation);
                animation.setAnimationListener(new WebAdView$2(this, adManager));
            } else {
                adManager.dismissBannerAd(this.bannerView);
                this.removeBannerView();
            }
        }

    }

    @Override
    public void onViewHidden() {
        if(this.bannerView != null) {
            this.bannerView.onViewHidden();
        }

    }

    @Override
    public void onViewShown() {
        if(this.bannerView != null) {
            this.bannerView.onViewShown();
        }

    }

    /**
     * Detaches the banner from its container before destroying it. The field is cleared even when
     * it was already null, so later calls see no banner.
     */
    final void removeBannerView() {
        if(this.bannerView != null) {
            if(this.container != null) {
                this.container.removeView(this.bannerView);
            }

            this.bannerView.destroy();
        }

        this.bannerView = null;
    }

    /**
     * WebAdView$1 reads this field each time it reports, so a new phylum applies from the next
     * tracking event on.
     */
    public void setAdZTrackPhylum(String adZTrackPhylum) {
        this.adZTrackPhylum = adZTrackPhylum;
    }
}

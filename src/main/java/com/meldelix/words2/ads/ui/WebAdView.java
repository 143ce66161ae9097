/*
 * Wraps one SDK banner for an ad slot inside a host container. The constructor gets the banner
 * from ZADEAdManager, sizes the container for the standard banner slots, attaches a delegate that
 * animates and tracks the banner, and adds the banner to the container. The owning screen then
 * forwards visibility through onViewShown and onViewHidden and calls destroy when it is finished.
 * After destroy, or when no banner was returned, these calls do nothing.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.wwf2.free.R;

public class WebAdView implements IBannerAd {
    ViewGroup container;
    String adZTrackPhylum;

    private BannerView bannerView;

    public WebAdView(Context context, ViewGroup adContainer, String adSlotName, String adZTrackPhylum) {
        this.container = adContainer;
        // The cast requires that context is an Activity.
        this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity) context, adSlotName);
        this.adZTrackPhylum = adZTrackPhylum;
        // Only the three standard banner slots get their container height set to the banner_height
        // dimension; other slots keep the height from the layout.
        if (adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerAdSlotName())
                || adSlotName.equals(Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName())
                || adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerTopAdSlotName())) {
            if (this.container.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = this.container.getLayoutParams();
                params.height = (int) context.getResources().getDimension(R.dimen.banner_height);
            }
        }

        // Without a banner, the failure is reported and construction stops. bannerView stays null,
        // so every later method does nothing.
        if (this.bannerView == null) {
            Words2Application.getInstance()
                             .caughtException(new NullPointerException("NULL BANNER AD"));
            return;
        }

        String version = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
        // Slides the banner from banner_height pixels below its final position up into place over
        // 250 ms; fill-after keeps it there when the animation ends. The delegate starts it when
        // an ad loads.
        final Animation slideInAnimation = new TranslateAnimation(0.0F, 0.0F, context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0.0F);
        slideInAnimation.setDuration(250L);
        slideInAnimation.setFillAfter(true);
        this.bannerView.setBackgroundColor(context.getResources()
                                                  .getColor(R.color.banner_ad_background));
        this.bannerView.setDelegate(new WebAdView$1(this, context, slideInAnimation, version));
        // A container that already has a child keeps that child, and the banner is not added.
        if (this.container != null && this.container.getChildCount() == 0 && this.bannerView != null) {
            this.container.addView(this.bannerView);
        }
    }

    @Override
    public void destroy() {
        // Hides the container, lets the manager dismiss the banner, detaches and destroys it, then
        // clears the reference so a second call is ignored.
        if (this.bannerView != null && this.container != null) {
            ZADEAdManager adManager = ZADEAdManager.sharedInstance();
            this.container.setVisibility(View.GONE);
            adManager.dismissBannerAd(this.bannerView);
            if (this.bannerView != null && this.container != null) {
                this.container.removeView(this.bannerView);
            }

            this.bannerView.destroy();
            this.bannerView = null;
        }
    }

    @Override
    public void onViewHidden() {
        if (this.bannerView != null) {
            this.bannerView.onViewHidden();
        }

    }

    @Override
    public void onViewShown() {
        if (this.bannerView != null) {
            this.bannerView.onViewShown();
        }

    }

    /**
     * The delegate reads this field at each tracking call, so a new phylum applies only to events
     * sent afterward.
     */
    public void setAdZTrackPhylum(String phylum) {
        this.adZTrackPhylum = phylum;
    }

}

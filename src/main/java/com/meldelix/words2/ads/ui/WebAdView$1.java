/*
 * Handles banner SDK callbacks for one WebAdView. Load and display results go to the ad manager's
 * impression log. Display, click and failure events are counted for tracking under the view's
 * current phylum, the software version and the SDK version. A load while the container is hidden
 * reveals it with the slide-in animation. The display time is kept so that a later click can
 * report how long the banner was on screen.
 */
package com.meldelix.words2.ads.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

final class WebAdView$1 implements BannerAdDelegate {
    final WebAdView webAdView;
    final Context context;
    final Animation slideInAnimation;
    final String softwareVersion;
    /**
     * Wall-clock time of the latest display; it is 0 until onDisplayedAd runs, and onClickedAd
     * subtracts it from the click time.
     */
    private long displayedTimeMillis;

    WebAdView$1(WebAdView webAdView, final Context context, final Animation slideInAnimation, final String softwareVersion) {
        this.displayedTimeMillis = 0L;
        this.webAdView = webAdView;
        this.context = context;
        this.slideInAnimation = slideInAnimation;
        this.softwareVersion = softwareVersion;
    }

    @Override
    public final void onLoadedAd(final String slotName) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.LOADED);
        // Only a hidden container is revealed and animated, so loads into a banner that is already
        // visible do not replay the slide-in.
        if (this.webAdView.container != null && this.webAdView.container.getVisibility() != View.VISIBLE) {
            this.webAdView.container.setVisibility(View.VISIBLE);
            this.webAdView.container.startAnimation(this.slideInAnimation);
        }
    }

    @Override
    public final void onDisplayedAd(final String slotName) {
        ZADEAdManager.sharedInstance()
                .logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.DISPLAYED);
        // Overwritten on every display, so a click is measured from the most recent one.
        this.displayedTimeMillis = System.currentTimeMillis();
        Words2ZTrackHelper.getInstance()
                          .countAdTracking("displayedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion,
                                           slotName, null, ZADEAdManager.sharedInstance()
                                                                  .getMobileAdsVersion());
        EventBus.getInstance()
                .dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
    }

    @Override
    public final void onClickedAd(final String slotName) {
        // The sixth argument is the time on screen in milliseconds: a banner displayed at 1,000
        // and clicked at 4,500 sends "3500". A click before any display subtracts 0 and sends the
        // full current time.
        Words2ZTrackHelper.getInstance()
                .countAdTracking("clickedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, slotName,
                                 String.valueOf(System.currentTimeMillis() - this.displayedTimeMillis),
                                 ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final void onFailedAd(final String slotName) {
        Words2ZTrackHelper.getInstance()
                .countAdTracking("failedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, slotName, null,
                                 ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final void onFailedMemoryThreshold(final String reason, final String slotName) {
        Words2ZTrackHelper.getInstance()
                .countAdTracking("failedMemoryThresholdBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion,
                                 slotName, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final float getVolumeForExpandedBannerAd(final String slotName) {
        // Every slot gets full volume for expanded banners.
        return 1.0f;
    }
}

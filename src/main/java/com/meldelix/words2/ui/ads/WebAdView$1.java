/*
 * Banner delegate that WebAdView installs on its banner. When an ad loads, it reveals the
 * container with the prepared slide-in animation. It sends tracking counts for display, click,
 * failure and memory-threshold failure, each tagged with the view's current phylum, the software
 * version, the slot and the mobile ads version. The time of each display is kept so the click
 * report can include how long the banner had been up. Each display also dispatches
 * BANNER_AD_STARTED on the event bus.
 */
package com.meldelix.words2.ui.ads;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class WebAdView$1 implements BannerAdDelegate {
    /**
     * Wall-clock milliseconds of the latest display; it is 0 until onDisplayedAd first runs.
     */
    private long lastDisplayTime;
    final Animation showAnimation;
    final String softwareVersion;
    final WebAdView webAdView;

    WebAdView$1(WebAdView webAdView, Animation showAnimation, String softwareVersion) {
        this.webAdView = webAdView;
        this.showAnimation = showAnimation;
        this.softwareVersion = softwareVersion;
        this.lastDisplayTime = 0L;
    }

    @Override
    public final void onLoadedAd(String slotName) {
        // Animates only when the container is not already visible, so later ad loads don't replay
        // the slide-in.
        if(this.webAdView.container != null && this.webAdView.container.getVisibility() != View.VISIBLE) {
            this.webAdView.container.setVisibility(View.VISIBLE);
            this.webAdView.container.startAnimation(this.showAnimation);
        }

    }

    @Override
    public final void onDisplayedAd(String slotName) {
        this.lastDisplayTime = System.currentTimeMillis();
        Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, slotName, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
    }

    @Override
    public final void onClickedAd(String slotName) {
        // Example: displayed at 1,000,000 and clicked at 1,004,500 reports "4500". If no display
        // came before the click, lastDisplayTime is still 0 and the value is the whole current
        // time.
        long duration = System.currentTimeMillis() - this.lastDisplayTime;
        Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, slotName, String.valueOf(duration), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final void onFailedAd(String slotName) {
        Words2ZTrackHelper.getInstance().countAdTracking("failedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, slotName, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final void onFailedMemoryThreshold(String reason, String slotName) {
        Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, slotName, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final float getVolumeForExpandedBannerAd(String s) {
        // Expanded banners play at full volume regardless of the user's sound setting.
        return 1.0F;
    }
}

/*
 * Interstitial delegate for the prestitial that showPrestitial creates. It shows the ad as soon as
 * it loads. Once the ad is displayed, it stores the display time in user preferences and marks the
 * manager as having shown it, so onShowPopup won't start another. The stored time feeds the
 * last-seen threshold in shouldShowAdPrestitial. All other callbacks are ignored.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.Words2Application;

final class Words2AdsPrestitialManager$2 implements InterstitialAdDelegate {
    final Words2AdsPrestitialManager manager;

    Words2AdsPrestitialManager$2(Words2AdsPrestitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoadedAd(String slotName) {
        if(this.manager.interstitialAd != null) {
            this.manager.interstitialAd.show();
        }

    }

    @Override
    public final void onFailedToLoadAd(String s) {
    }

    @Override
    public final void onDisplayedAd(String s) {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(System.currentTimeMillis());
        this.manager.prestitialShown = true;
    }

    @Override
    public final void onFailedToDisplayAd(String s) {
    }

    @Override
    public final void onDismissedAd(String s, boolean b) {
    }

    @Override
    public final void onSkippedAd(String s) {
    }

    @Override
    public final void onClickedAd(String s) {
    }

    @Override
    public final void onFailedMemoryThreshold(String reason, String slotName) {
    }

    @Override
    public final float getVolumeForAd(String s) {
        // Follows the user's sound setting: 1.0 when sounds are on and 0.0, which mutes the ad,
        // when they are off.
        return Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled()?1.0F:0.0F;
    }
}

/* Stand-in for the Mobclix SDK (not served): lets the project's code run; loads and shows no ads. */
package com.mobclix.android.sdk;

import android.app.Activity;

public class MobclixFullScreenAdView {

    public MobclixFullScreenAdView(Activity activity) {
    }

    public void addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
    }

    public void removeMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
    }

    public void requestAd() {
    }

    public void requestAndDisplayAd() {
    }

    public void displayRequestedAd() {
    }
}

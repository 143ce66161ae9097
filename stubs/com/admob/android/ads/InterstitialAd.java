/* Stand-in for the old AdMob SDK (not served): lets the project's code run; loads and shows no ads. */
package com.admob.android.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

    public enum Event {
        OTHER
    }

    public InterstitialAd(Event event, InterstitialAdListener listener) {
    }

    public void requestAd(Context context) {
    }

    public void show(Activity activity) {
    }
}

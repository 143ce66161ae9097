/* Stand-in for the Google AdSense for Mobile Apps SDK (not served): lets the project's code run; shows no ads. */
package com.google.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class GoogleAdView extends RelativeLayout {

    public GoogleAdView(Context context) {
        super(context);
    }

    public void setAutoRefreshSeconds(int seconds) {
    }

    public void setAdViewListener(AdViewListener listener) {
    }

    public void showAds(AdSenseSpec spec) {
    }
}

/* Stand-in for the Rhythm NewMedia ad SDK (not served): lets the project's code run; loads and shows no ads. */
package com.rhythmnewmedia.android.ad;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdStatusListener(AdManager.AdStatusListener listener) {
    }

    public void refreshAd() {
    }

    public void setTestMode(boolean testMode) {
    }

    public void setAdType(int adType) {
    }

    public void setGoneWithoutAd(boolean goneWithoutAd) {
    }
}

/* Stand-in for the Mobclix SDK (not served): lets the project's code run; loads and shows no ads. */
package com.mobclix.android.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

public class MobclixAdView extends RelativeLayout {

    public MobclixAdView(Context context) {
        super(context);
    }

    public void addMobclixAdViewListener(MobclixAdViewListener listener) {
    }

    public void removeMobclixAdViewListener(MobclixAdViewListener listener) {
    }

    public void getAd() {
    }

    public void cancelAd() {
    }

    public void setRefreshTime(long refreshTime) {
    }

    public void setShouldRotate(boolean shouldRotate) {
    }
}

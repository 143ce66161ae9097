/* Stand-in for the old AdMob SDK (not served): lets the project's code run; loads and shows no ads. */
package com.admob.android.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Activity activity) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
    }

    public void requestFreshAd() {
    }
}

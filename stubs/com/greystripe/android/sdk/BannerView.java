/* Stand-in for the Greystripe SDK (not served): lets the project's code run; loads and shows no ads. */
package com.greystripe.android.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {

    public BannerView(Context context) {
        super(context);
    }

    public void addListener(BannerListener listener) {
    }

    public void removeListener(BannerListener listener) {
    }

    public void refresh() {
    }
}

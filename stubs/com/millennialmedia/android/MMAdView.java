/* Stand-in for the Millennial Media SDK (not served): lets the project's code run; loads and shows no ads. */
package com.millennialmedia.android;

import android.app.Activity;
import android.widget.FrameLayout;

public class MMAdView extends FrameLayout {

    public String adType;

    /** Set by the project's code through reflection. */
    private String apid;

    public MMAdView(Activity context, String apid, String adType, int refreshInterval) {
        this(context, apid, adType, refreshInterval, false);
    }

    public MMAdView(Activity context, String apid, String adType, int refreshInterval, boolean testMode) {
        super(context);
        this.apid = apid;
        this.adType = adType;
    }

    public void startConversionTrackerWithGoalId(String goalId) {
    }
}

/* Stand-in for the Greystripe SDK (not served): lets the project's code run; loads and shows no ads. */
package com.greystripe.android.sdk;

import android.app.Activity;
import android.content.Context;

public class GSSDK {

    public static GSSDK initialize(Context context, String appId) {
        return new GSSDK();
    }

    public boolean displayAd(Activity activity) {
        return false;
    }
}

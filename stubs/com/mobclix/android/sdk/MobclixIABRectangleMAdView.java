/* Stand-in for the Mobclix SDK (not served): lets the project's code run; loads and shows no ads. */
package com.mobclix.android.sdk;

import android.content.Context;

public class MobclixIABRectangleMAdView extends MobclixAdView {

    public MobclixIABRectangleMAdView(Context context) {
        super(context);
    }
}

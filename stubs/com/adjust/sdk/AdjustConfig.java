/* Stand-in for the Adjust SDK's configuration (not served): lets the project's code run; records nothing. */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    /**
     * Keeps none of its arguments, unlike the real AdjustConfig.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    /** As in Adjust SDK 4.x: the app secret events are signed with. */
    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }
}

/* Stand-in for the AdColony SDK (not served): lets the project's code run; loads and shows no ads. */
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
    }

    public static void setCustomID(String customId) {
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}

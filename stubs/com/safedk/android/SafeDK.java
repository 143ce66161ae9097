/* Stand-in for the SafeDK instrumentation runtime (not served): lets the project's code run; records nothing. */
package com.safedk.android;

import android.content.Context;

public class SafeDK {

    private static final SafeDK INSTANCE = new SafeDK();

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    /** The running application, taken from the platform's current ActivityThread. */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

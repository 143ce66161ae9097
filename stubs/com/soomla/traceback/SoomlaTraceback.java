/* Stand-in for Soomla Traceback (not served): lets the project's code run; records nothing. */
package com.soomla.traceback;

import android.app.Activity;

public class SoomlaTraceback {

    private static final SoomlaTraceback INSTANCE = new SoomlaTraceback();

    public static SoomlaTraceback getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String appKey) {
    }
}

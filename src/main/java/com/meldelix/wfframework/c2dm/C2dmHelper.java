/*
 * Checks for push support by asking the package manager whether any service answers the
 * registration action.
 */
package com.meldelix.wfframework.c2dm;

import android.content.Context;
import android.content.Intent;

/**
 * Tells whether the device can receive push messages (C2DM): the registration service of Google's
 * messaging is installed. With push, the settings need no polling interval.
 */
public class C2dmHelper {

    static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTER";

    private final Context context;

    public C2dmHelper(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        // Without a context, push is reported as unavailable.
        if (context == null) {
            return false;
        }
        // Any matching service counts, and which one matches is not checked.
        return !context.getPackageManager().queryIntentServices(new Intent(REGISTRATION_ACTION), 0).isEmpty();
    }
}

/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth.data.model;

import android.app.PendingIntent;

public class PendingIntentRequiredException extends Exception {

    /**
     * Kept without getters, unlike FirebaseUI's.
     */
    private final PendingIntent pendingIntent;
    private final int requestCode;

    public PendingIntentRequiredException(PendingIntent pendingIntent, int requestCode) {
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }
}

/*
 * Wraps one url and fires an ACTION_VIEW intent for it from the activity given to open.
 */
package com.meldelix.sdk.zap.mraid.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the url an ad was clicked through to, in the app that handles it.
 */
public class UrlClickHandler {
    private final String url;

    public UrlClickHandler(String url) {
        this.url = url;
    }

    /** False when the url is empty or no app opens it. */
    public boolean open(Activity activity) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            // Starting from an Activity keeps the new screen in that activity's task. Only
            // ActivityNotFoundException becomes false; any other exception reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

/*
 * Exposes solvedCaptcha to page script. When the page calls it, the activity is finished with
 * result code 102. Nothing happens if the activity has been collected or is already finishing. The
 * weak reference lets the activity be collected while script still holds this object.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class CaptchaJavaScriptObject
{
    WeakReference<Activity> activityRef;

    public CaptchaJavaScriptObject(Activity activity)
    {
        this.activityRef = new WeakReference<Activity>(activity);
    }

    @JavascriptInterface
    public void solvedCaptcha()
    {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.setResult(102);
        activity.finish();
    }
}

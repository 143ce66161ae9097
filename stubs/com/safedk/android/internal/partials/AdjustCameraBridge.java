/* Stand-in for SafeDK's camera bridge for Adjust (not served): starts the activity, dropping camera intents only when camera access is off. */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdjustCameraBridge {

    public static void activityStartActivity(Context context, Intent intent) {
        if (CameraBridge.isCameraEnabled("com.adjust") || !CameraBridge.isIntentCameraAction(intent)) {
            context.startActivity(intent);
        }
    }

    public static void activityStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (CameraBridge.isCameraEnabled("com.adjust") || !CameraBridge.isIntentCameraAction(intent)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

/*
 * Starts activities for Firebase Authentication and drops only camera intents, and only when
 * camera access is not permitted for it.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Intent;

import com.safedk.android.utils.Logger;

/*
Blocks camera intents started by Firebase Authentication when camera access is not permitted.
 */
public class FirebaseAuthenticationCameraBridge {

    static public void activityStartActivityForResult(Activity callingActivity, Intent intent, int requestCode) {
        Logger.d("FirebaseAuthenticationCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/FirebaseAuthenticationCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");

        if (CameraBridge.isCameraEnabled("com.google.firebase.auth")) {
            // Camera access permitted
            callingActivity.startActivityForResult(intent, requestCode);
        } else {
            // A dropped intent starts nothing, so the caller never receives a result for this
            // requestCode. Intents that are not camera actions always go through.
            if (CameraBridge.isIntentCameraAction(intent)) {
                return;
            } else {
                callingActivity.startActivityForResult(intent, requestCode);
            }
        }
    }
}

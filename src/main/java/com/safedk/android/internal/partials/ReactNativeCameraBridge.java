/*
 * Wraps three activity-launch calls made under the "com.facebook.react" key. An intent is started
 * only when CameraBridge.isCameraEnabled allows that key or CameraBridge.isIntentCameraAction says
 * the intent is not a camera action. A blocked launch returns silently, so no result callback ever
 * arrives for that request code.
 */
package com.safedk.android.internal.partials;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

public class ReactNativeCameraBridge {
    public static void activityStartActivity(Context context, Intent intent) {
        Logger.d("ReactNativeCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/ReactNativeCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // The OR short-circuits, so isIntentCameraAction is consulted only when camera access is
        // disabled; an intent that is not a camera action goes through either way.
        if (CameraBridge.isCameraEnabled("com.facebook.react") || !CameraBridge.isIntentCameraAction(intent)) {
            context.startActivity(intent);
        }
    }

    public static void activityStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("ReactNativeCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/ReactNativeCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");
        if (CameraBridge.isCameraEnabled("com.facebook.react") || !CameraBridge.isIntentCameraAction(intent)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * API 16 is where Activity gained the startActivityForResult overload that takes an options
     * Bundle.
     */
    @TargetApi(16)
    public static void activityStartActivityForResult(Activity activity, Intent intent, int requestCode, Bundle bundle) {
        Logger.d("ReactNativeCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/ReactNativeCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;ILandroid/os/Bundle;)V");
        if (CameraBridge.isCameraEnabled("com.facebook.react") || !CameraBridge.isIntentCameraAction(intent)) {
            activity.startActivityForResult(intent, requestCode, bundle);
        }
    }
    
}

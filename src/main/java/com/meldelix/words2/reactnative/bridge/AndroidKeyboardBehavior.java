/*
 * Lets JavaScript change the soft keyboard mode of whichever activity is current, and does nothing
 * when no activity is attached.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * This is a react bridge to allow React Native code to manipulate native android keyboard behavior.
 *
 * It sets the soft input mode of the current activity's window on the UI thread, for example:
 *
 * AndroidKeyboardBehavior.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING );
 */
@SuppressWarnings("unused")
public class AndroidKeyboardBehavior extends ReactContextBaseJavaModule {
    public AndroidKeyboardBehavior(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setSoftInputMode(final int softInputMode) {
        final Activity currentActivity = getCurrentActivity();
        // With no attached activity there is no window to change, so the call is dropped without
        // any error reaching JavaScript.
        if (currentActivity == null) return;

        // Window changes must happen on the UI thread, and React methods are not called on it, so
        // the change is posted there.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentActivity.getWindow().setSoftInputMode(softInputMode);
            }
        });
    }

    @Override
    public String getName() {
        // JavaScript looks up this module under this exact string.
        return "AndroidKeyboardBehavior";
    }
}

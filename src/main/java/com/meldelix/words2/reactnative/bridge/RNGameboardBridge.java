/*
 * Lets React Native script control the native gameboard, as the module named RNGameboardBridge. It
 * toggles touch handling on the current UX activity, resumes and pauses the GL surface view,
 * switches the gameboard back button on and off, and forwards generic calls and callbacks to
 * Words2Callbacks. Touch, view and back-button requests are posted to the UI thread, while call
 * and callback forward on the invoking thread. The gameboard lifecycle delegate is fetched from
 * W2ComponentProvider on each call, and only the activity listener is injected.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

public class RNGameboardBridge extends ReactContextBaseJavaModule
{
    @Inject
    ActivityLifecycleListener mActivityLifecycleListener;

    public RNGameboardBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNGameboardBridge";
    }

    @ReactMethod
    public void enableRNTouches()
    {
        UIUtils.runOnUIThread(() ->
        {
            // The activity is looked up inside the UI-thread task. When it is null the request is
            // silently dropped instead of throwing.
            Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
            if (activity != null) {
                activity.enableRNTouches();
            }
        });
    }

    @ReactMethod
    public void disableRNTouches()
    {
        UIUtils.runOnUIThread(() ->
        {
            Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
            if (activity != null) {
                activity.disableRNTouches();
            }
        });
    }

    @ReactMethod
    public void onViewAppear()
    {
        UIUtils.runOnUIThread( ()-> {
            // Both steps run in one UI-thread task, so the surface is always resumed before
            // onNavigatedToGameboard is called.
            W2ComponentProvider.get().provideGameboardLifecycleDelegate().resumeGLSurfaceView();
            Words2Callbacks.onNavigatedToGameboard();
        });
    }

    @ReactMethod
    public void onViewDisappear()
    {
        UIUtils.runOnUIThread( ()-> W2ComponentProvider.get().provideGameboardLifecycleDelegate().pauseGLSurfaceView());
    }

    @ReactMethod
    public void cancelTouchesAndDisableBackButton()
    {
        // Only the back-button flag is set here, to false. enableGameboardBackButton sets it back
        // to true.
        UIUtils.runOnUIThread( ()-> W2ComponentProvider.get().provideGameboardLifecycleDelegate().setGameboardBackButtonEnabled(false));
    }

    @ReactMethod
    public void enableGameboardBackButton()
    {
        UIUtils.runOnUIThread( ()-> W2ComponentProvider.get().provideGameboardLifecycleDelegate().setGameboardBackButtonEnabled(true));
    }

    @ReactMethod
    public void callback(Integer callbackId, String json)
    {
        // Forwards on the bridge's calling thread, with no UI-thread hop, unlike the view and
        // touch methods above.
        Words2Callbacks.callbackfromReactNative(callbackId, json);
    }

    @ReactMethod
    public void call(String method, String json)
    {
        Words2Callbacks.callfromReactNative(method, json);
    }
}

/*
 * Registers a JS-visible module named RNWithFriendsDeviceInfo that declares no React methods. Its
 * constructor has the app component inject the application object into mApplication.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;

import javax.inject.Inject;

/**
 * Device information module reachable from JS.
 */
public class RNWithFriendsDeviceInfo extends ReactContextBaseJavaModule
{
    @Inject
    Words2Application mApplication;

    public RNWithFriendsDeviceInfo(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        // The JS side looks the module up by this string, so it must match there.
        return "RNWithFriendsDeviceInfo";
    }
}

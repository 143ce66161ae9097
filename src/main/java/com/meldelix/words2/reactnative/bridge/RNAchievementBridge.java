package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.jni.Words2Callbacks;

public class RNAchievementBridge extends ReactContextBaseJavaModule {
    public RNAchievementBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void informGameboardPlayerLeveledUp() {
        Words2Callbacks.onLevelUp();
    }

    @Override
    public String getName() {
        return "RNAchievementBridge";
    }
}

/*
 * Exposes a single call to JavaScript that reports a gameboard level-up to the native game
 * callbacks.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import javax.inject.Inject;

public class RNAchievementBridge extends ReactContextBaseJavaModule {
    @Inject W2AchievementsRNBridge mBridge;
    @Inject RNHelper mRNHelper;
    @Inject RNUtilityHelper mRNUtilityHelper;
    @Inject ExceptionLogger mExceptionLogger;
    @Inject Gson mGson;

    public RNAchievementBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void informGameboardPlayerLeveledUp() {
        // No level or player data is passed along; the static callback receives only the fact that
        // a level-up happened.
        Words2Callbacks.onLevelUp();
    }

    @Override
    public String getName() {
        // JavaScript looks up this module under this exact string.
        return "RNAchievementBridge";
    }
}

/*
 * Exposes to JS the module named RNSoundBridge. When it is built, its audio manager and exception
 * logger are filled from the shared component; it offers no React methods.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

/**
 * Sound module reachable from JS.
 */
public class RNSoundBridge extends ReactContextBaseJavaModule
{
    @Inject
    DefaultAudioManager mAudioManager;

    @Inject
    ExceptionLogger mExceptionLogger;

    public RNSoundBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Injection runs right after super, so both fields are set before the constructor returns.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNSoundBridge";
    }
}

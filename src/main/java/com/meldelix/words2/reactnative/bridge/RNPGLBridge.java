/*
 * Gives JS, through a promise, the optimizations value from the injected personal challenge
 * config. Both fields are filled from the shared component in the constructor.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;

import javax.inject.Inject;

/**
 * Personal goal (personal challenge) module reachable from JS.
 */
public class RNPGLBridge extends ReactContextBaseJavaModule
{
    @Inject
    PersonalChallengeEOSConfig mPersonalChallengeEOSConfig;

    @Inject
    ChallengeRepository mChallengeRepository;

    public RNPGLBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNPGLBridge";
    }

    @ReactMethod
    public void optimizations(Promise promise)
    {
        // optimizations() is called afresh on every call rather than cached, and its result goes
        // to resolve as is.
        promise.resolve(mPersonalChallengeEOSConfig.optimizations());
    }
}

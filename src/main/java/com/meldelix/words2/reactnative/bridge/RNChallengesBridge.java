/*
 * Registers a React Native module named RNChallengesBridge that holds a challenge manager, a
 * challenge storage service and an exception logger. All three are filled from the app component
 * when the module is constructed.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

/**
 * Challenges module reachable from JS.
 */
public class RNChallengesBridge extends ReactContextBaseJavaModule
{
    @Inject
    ChallengeManager mChallengeManager;

    @Inject
    ChallengeStorageService mChallengeStorageService;

    @Inject
    ExceptionLogger mExceptionLogger;

    public RNChallengesBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Injection runs right after the base constructor, so all three fields are set before the
        // new module is returned.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNChallengesBridge";
    }
}

/*
 * Exposes to JS the module named RNLeaderboardBridge. When it is built, its five fields are filled
 * from the shared component. It offers no React methods, so the injected user center, application,
 * logger and helpers are only held on this instance.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

/**
 * Leaderboard module reachable from JS, with the user and helpers injected from the graph.
 */
public class RNLeaderboardBridge extends ReactContextBaseJavaModule
{
    @Inject
    Words2UserCenter mUserCenter;

    @Inject
    Words2Application mApplication;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    RNHelper mRNHelper;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    public RNLeaderboardBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Injection runs right after the superclass takes the context, so every field is set
        // before the constructor returns.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNLeaderboardBridge";
    }
}

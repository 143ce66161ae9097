package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import javax.inject.Inject;

/**
 * Deep link module reachable from JS.
 */
public class RNDeepLinkBridge extends ReactContextBaseJavaModule
{
    @Inject
    W2DeepLinkManager mDeepLinkManager;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    public RNDeepLinkBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNDeepLinkBridge";
    }
}

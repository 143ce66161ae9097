/*
 * Takes deep link data from JS and passes it to mDeepLinkManager. handleRNParams first converts
 * the React map to a JSONObject through mRNUtilityHelper. The other methods hand over their
 * strings, Boolean and Promise unchanged.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import org.json.JSONException;

import javax.inject.Inject;

/**
 * Deep link module reachable from JS: JS answers the "deepLinkReceived" event through it, and the
 * deep link manager routes the answer.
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

    @ReactMethod
    public void handleRNParams(ReadableMap params)
    {
        try {
            // Conversion comes first, so a map that cannot be turned into JSON never reaches the
            // manager.
            mDeepLinkManager.handleRNParams(mRNUtilityHelper.toRawJSONObject(params));
        } catch (JSONException e) {
            // The exception is logged and swallowed, and JS gets no sign that the params were
            // dropped.
            mExceptionLogger.caughtException(e);
        }
    }

    @ReactMethod
    public void handleRNMercuryLink(String redirectLink)
    {
        mDeepLinkManager.handleRNMercuryLink(redirectLink);
    }

    @ReactMethod
    public void didProcessDeepLinkRN(String link, Boolean handled)
    {
        mDeepLinkManager.didProcessDeepLinkRN(link, handled);
    }

    @ReactMethod
    public void dismissGameBoard(Promise promise)
    {
        // The promise is passed on, so the manager must resolve or reject it or the JS side keeps
        // waiting.
        mDeepLinkManager.dismissGameBoard(promise);
    }
}

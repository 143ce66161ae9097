/*
 * Forwards four JS calls unchanged to mBridge on the React Native call thread, with no switch to
 * the UI thread. The ReadableArray and the Promise reach mBridge as received, so settling the
 * promise is up to mBridge.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;

import javax.inject.Inject;

/**
 * Passes daily login bonus calls from JS to the injected W2DailyLoginBonusRNBridge.
 */
public class RNDailyLoginBonusBridge extends ReactContextBaseJavaModule
{
    @Inject
    W2DailyLoginBonusRNBridge mBridge;

    public RNDailyLoginBonusBridge(ReactApplicationContext reactContext)
    {
        // No injection call is made here, so mBridge must be set by other code before JS calls any
        // method.
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNDailyLoginBonusBridge";
    }

    @ReactMethod
    public void showWatchToEarn()
    {
        mBridge.showWatchToEarn();
    }

    @ReactMethod
    public void startRewardSequence(String rewardType, String rewardSource)
    {
        mBridge.startRewardSequence(rewardType, rewardSource);
    }

    @ReactMethod
    public void setClaimResult(ReadableArray result)
    {
        mBridge.setClaimResult(result);
    }

    @ReactMethod
    public void canShowWatchToEarn(Promise promise)
    {
        mBridge.canShowWatchToEarn(promise);
    }
}

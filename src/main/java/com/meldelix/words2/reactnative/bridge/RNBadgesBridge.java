/*
 * Each JS method builds a lambda that reads mDelegate only when it runs on the UI thread. The
 * delegate is therefore looked up when the work runs, not when JS makes the call.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

/**
 * Passes badge case carousel taps from JS to the injected IDelegate, on the UI thread.
 */
public class RNBadgesBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        void showCurrentChallengeInfo();

        void showWeeklyChallengeDialogFromBadgeCase();

        void showSoloSeriesLadder();
    }

    @Inject
    IDelegate mDelegate;

    public RNBadgesBridge(ReactApplicationContext reactContext)
    {
        // The constructor makes no inject call, so mDelegate must be set from outside before JS
        // calls any method.
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNBadgesBridge";
    }

    @ReactMethod
    public void showCurrentChallengeInfo()
    {
        UIUtils.runOnUIThread(() -> mDelegate.showCurrentChallengeInfo());
    }

    @ReactMethod
    public void showWeeklyChallengeDialogFromBadgeCase()
    {
        UIUtils.runOnUIThread(() -> mDelegate.showWeeklyChallengeDialogFromBadgeCase());
    }

    @ReactMethod
    public void showSoloSeriesLadder()
    {
        UIUtils.runOnUIThread(() -> mDelegate.showSoloSeriesLadder());
    }
}

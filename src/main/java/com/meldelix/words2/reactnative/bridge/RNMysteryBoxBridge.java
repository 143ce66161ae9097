/*
 * Takes mystery box claims from JS and posts each one to the UI thread, where the delegate handles
 * it. Both calls return to JS at once with no result. The bridge keeps no state of its own beyond
 * its two injected fields.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

/**
 * Passes mystery box claims from JS to the injected IDelegate, on the UI thread.
 */
public class RNMysteryBoxBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        void claimMysteryBox(String mysteryBoxId);

        void claimAllMysteryBoxes();
    }

    @Inject
    RNHelper mRNHelper;

    @Inject
    IDelegate mDelegate;

    public RNMysteryBoxBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNMysteryBoxBridge";
    }

    @ReactMethod
    public void claimMysteryBox(String mysteryBoxId)
    {
        // The lambda captures the id and passes it on unchanged, including a null or empty value.
        UIUtils.runOnUIThread(() -> mDelegate.claimMysteryBox(mysteryBoxId));
    }

    @ReactMethod
    public void claimAllMysteryBoxes()
    {
        UIUtils.runOnUIThread(() -> mDelegate.claimAllMysteryBoxes());
    }
}

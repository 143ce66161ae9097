/*
 * Lets React Native script report whether the app should be blocked by a forced update, as the
 * module named RNHybridPopupBridge. The flag is handed to an injected IDelegate on the UI thread,
 * and mDelegate is set by the inject call in the constructor.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RNHybridPopupBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        void notifyBlockByForceUpdateChange(Boolean shouldBlock);
    }

    @Inject
    IDelegate mDelegate;

    public RNHybridPopupBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNHybridPopupBridge";
    }

    @ReactMethod
    public void notifyBlockByForceUpdateChange(Boolean shouldBlock)
    {
        // shouldBlock stays boxed, so a null from script reaches the delegate unchanged.
        UIUtils.runOnUIThread(() -> mDelegate.notifyBlockByForceUpdateChange(shouldBlock));
    }
}

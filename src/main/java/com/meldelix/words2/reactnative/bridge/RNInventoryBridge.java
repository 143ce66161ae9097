/*
 * Takes tileset calls from JS and posts each one to the UI thread, where the injected delegate
 * acts on it. The constructor fills every field from the shared component, so the delegate must be
 * bound in that graph before this module is built.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import javax.inject.Inject;

/**
 * Passes tileset calls from JS to the injected IDelegate, on the UI thread.
 */
public class RNInventoryBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        void acknowledgeTilesets();

        void equipTileSet(String tilesetName);
    }

    @Inject
    IDelegate mDelegate;

    @Inject
    InventoryManager mInventoryManager;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    Gson mGson;

    public RNInventoryBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Injection finishes inside the constructor, so mDelegate is already set by the time JS
        // can call either method and a lambda below reads it.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNInventoryBridge";
    }

    @ReactMethod
    public void acknowledgeTilesets()
    {
        // The call returns to JS at once and the delegate runs later on the UI thread, so no
        // result or error travels back to JS.
        UIUtils.runOnUIThread(() -> mDelegate.acknowledgeTilesets());
    }

    @ReactMethod
    public void equipTileSet(String tilesetName)
    {
        UIUtils.runOnUIThread(() -> mDelegate.equipTileSet(tilesetName));
    }
}

/*
 * Registers an empty native module that JS reaches by the name RNZoomBridge; it adds nothing
 * beyond the base constructor and its name.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Zoom messaging module reachable from JS. Nothing is injected into it.
 */
public class RNZoomBridge extends ReactContextBaseJavaModule
{
    public RNZoomBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNZoomBridge";
    }
}

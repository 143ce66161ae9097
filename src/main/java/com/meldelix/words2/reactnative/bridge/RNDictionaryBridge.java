/*
 * Exposes to JS a native module under the name RNDictionaryBridge; it offers no React methods and
 * keeps no state beyond the React context it hands to its superclass.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Dictionary module reachable from JS. Nothing is injected into it.
 */
public class RNDictionaryBridge extends ReactContextBaseJavaModule
{
    public RNDictionaryBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNDictionaryBridge";
    }
}

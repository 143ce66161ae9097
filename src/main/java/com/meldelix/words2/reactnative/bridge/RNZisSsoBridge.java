/*
 * Registers an empty native module that JS reaches by the name RNZisSsoBridge; it only calls the
 * base constructor and reports its name.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Single sign-on module reachable from JS. Nothing is injected into it.
 */
public class RNZisSsoBridge extends ReactContextBaseJavaModule
{
    public RNZisSsoBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName()
    {
        return "RNZisSsoBridge";
    }
}

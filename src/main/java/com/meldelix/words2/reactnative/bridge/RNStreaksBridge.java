/*
 * Registers a native module that JS finds under the name returned by getName; it declares no React
 * methods, and its IDelegate interface has no members.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import javax.inject.Inject;

/**
 * Streaks module reachable from JS; its work goes to the injected IDelegate.
 */
public class RNStreaksBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
    }

    @Inject
    IDelegate mDelegate;

    public RNStreaksBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName()
    {
        // The JS side looks the module up by this exact string, so both sides must change
        // together.
        return "RNStreaksBridge";
    }
}

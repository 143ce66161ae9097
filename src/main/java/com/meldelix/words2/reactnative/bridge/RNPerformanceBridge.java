/*
 * Exposes to JS the module named RNPerformanceBridge. During construction it fills its metrics
 * manager field from the shared component; it offers no React methods.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import javax.inject.Inject;

/**
 * Performance metrics module reachable from JS.
 */
public class RNPerformanceBridge extends ReactContextBaseJavaModule
{
    @Inject
    WFPerformanceMetricsManager mPerformanceMetricsManager;

    public RNPerformanceBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Runs after super, so the field is set before the constructor returns.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNPerformanceBridge";
    }
}

/*
 * Sets the metrics manager field of an RNPerformanceBridge. injectMembers asks the stored provider
 * for a manager once per call and hands it to the static setter. Code that already holds a manager
 * can call that setter directly instead.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNPerformanceBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNPerformanceBridge_MembersInjector implements MembersInjector<RNPerformanceBridge>
{
    private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

    /**
     * Storing the provider creates nothing; the manager is first requested in injectMembers.
     */
    public RNPerformanceBridge_MembersInjector(
            Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider)
    {
        this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    }

    public static MembersInjector<RNPerformanceBridge> create(
            Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider)
    {
        return new RNPerformanceBridge_MembersInjector(performanceMetricsManagerProvider);
    }

    @Override
    public final void injectMembers(RNPerformanceBridge instance)
    {
        injectMPerformanceMetricsManager(instance, performanceMetricsManagerProvider.get());
    }

    public static void injectMPerformanceMetricsManager(RNPerformanceBridge instance, WFPerformanceMetricsManager mPerformanceMetricsManager)
    {
        // Assigns the package-visible field and replaces any earlier manager; null is written
        // without a check.
        instance.mPerformanceMetricsManager = mPerformanceMetricsManager;
    }
}

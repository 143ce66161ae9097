/*
 * Supplies a WFPerformanceMetricsManager to Dagger by calling the module's
 * provideWFPerformanceMetricManager() on every get(), so any reuse of one manager is up to the
 * module.
 */
package com.meldelix.words2;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory implements Factory<WFPerformanceMetricsManager> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public WFPerformanceMetricsManager get() {
        // A null from the module is turned into a NullPointerException carrying this message, so
        // consumers never receive null.
        return Preconditions.checkNotNull(module.provideWFPerformanceMetricManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WFPerformanceMetricsManager> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(module);
    }
}

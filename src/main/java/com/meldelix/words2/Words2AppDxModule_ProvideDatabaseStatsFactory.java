/*
 * A Dagger factory for the IDatabaseStats binding. get() forwards to provideDatabaseStats, which
 * asks the application each time, and a null result throws NullPointerException with the fixed
 * message. create() and the static proxy let a component build the factory or call the module
 * directly.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.utils.IDatabaseStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseStatsFactory implements Factory<IDatabaseStats> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideDatabaseStatsFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public IDatabaseStats get() {
        return Preconditions.checkNotNull(proxyProvideDatabaseStats(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IDatabaseStats> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideDatabaseStatsFactory(module);
    }

    public static IDatabaseStats proxyProvideDatabaseStats(Words2AppDxModule instance) {
        return instance.provideDatabaseStats();
    }
}

/*
 * Hands Dagger a RequestFreshnessService by asking the module's application field for one each
 * time get() runs, then rejecting a null result.
 */
package com.meldelix.words2;

import com.meldelix.words2.network.RequestFreshnessService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRequestFreshnessServiceFactory implements Factory<RequestFreshnessService> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideRequestFreshnessServiceFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public RequestFreshnessService get() {
        return Preconditions.checkNotNull(proxyProvideRequestFreshnessService(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestFreshnessService> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideRequestFreshnessServiceFactory(module);
    }

    /**
     * Static form of the lookup, callable without a factory instance; get() goes through it, so
     * both paths read the same application.
     */
    public static RequestFreshnessService proxyProvideRequestFreshnessService(Words2AppDxModule instance) {
        return instance.application.getRequestFreshnessService();
    }
}

/*
 * Supplies an Integer to Dagger by reading the module's clientId field on each get().
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideVersionCodeFactory implements Factory<Integer> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideVersionCodeFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int from the proxy is autoboxed, so no null check is needed here, unlike the
        // object-returning factories.
        return proxyProvideVersionCode(module);
    }

    public static Factory<Integer> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideVersionCodeFactory(module);
    }

    public static int proxyProvideVersionCode(Words2AppDxModule instance) {
        return instance.clientId;
    }
}

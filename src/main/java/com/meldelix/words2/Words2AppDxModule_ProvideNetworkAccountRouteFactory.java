/*
 * A Dagger factory for the network account route. get() asks the application through the module on
 * every call, so a null route fails with NullPointerException at request time, not when the module
 * is built. create() and the static proxy give components a factory or a direct call.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideNetworkAccountRouteFactory implements Factory<String> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideNetworkAccountRouteFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(proxyProvideNetworkAccountRoute(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideNetworkAccountRouteFactory(module);
    }

    public static String proxyProvideNetworkAccountRoute(Words2AppDxModule instance) {
        return instance.provideNetworkAccountRoute();
    }
}

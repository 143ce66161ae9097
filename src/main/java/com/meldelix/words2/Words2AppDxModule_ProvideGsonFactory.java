/*
 * A Dagger factory for the named Gson binding. Since provideGson builds a new Gson per call, every
 * get() here returns a fresh instance, with null rejected by checkNotNull. create() and the proxy
 * give components a factory or a direct call.
 */
package com.meldelix.words2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGsonFactory implements Factory<Gson> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGsonFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(proxyProvideGson(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGsonFactory(module);
    }

    public static Gson proxyProvideGson(Words2AppDxModule instance) {
        return instance.provideGson();
    }
}

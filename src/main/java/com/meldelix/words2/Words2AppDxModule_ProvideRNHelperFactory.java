/*
 * A Dagger factory for the RNHelper binding. get() forwards to the module, which asks the
 * application for its helper on each call; a null result throws NullPointerException with the
 * fixed message. create() and the static proxy give components a factory or a direct call.
 */
package com.meldelix.words2;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRNHelperFactory implements Factory<RNHelper> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideRNHelperFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public RNHelper get() {
        return Preconditions.checkNotNull(proxyProvideRNHelper(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RNHelper> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideRNHelperFactory(module);
    }

    public static RNHelper proxyProvideRNHelper(Words2AppDxModule instance) {
        return instance.provideRNHelper();
    }
}

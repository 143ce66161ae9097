/*
 * Dagger factory that gets the Gson instance from ChallengeDxModule, with no dependencies to pull.
 */
package com.meldelix.words2.challenge;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module on every get; the module itself decides whether the value is cached.
 */
public final class ChallengeDxModule_ProvideGsonFactory implements Factory<Gson> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideGsonFactory(ChallengeDxModule module) {
        this.module = module;
    }

    @Override
    public final Gson get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideGsonFactory(module);
    }
}

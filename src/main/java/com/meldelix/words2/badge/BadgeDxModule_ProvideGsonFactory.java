/*
 * Dagger factory that gives the badge module's Gson to whoever depends on it, such as the named
 * Gson that BadgeRepository uses to parse badge JSON.
 */
package com.meldelix.words2.badge;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module on every get; the module itself decides whether the value is cached.
 */
public final class BadgeDxModule_ProvideGsonFactory implements Factory<Gson> {
    private final BadgeDxModule module;

    public BadgeDxModule_ProvideGsonFactory(BadgeDxModule module) {
        this.module = module;
    }

    @Override
    public final Gson get() {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(this.module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(BadgeDxModule module) {
        return new BadgeDxModule_ProvideGsonFactory(module);
    }
}

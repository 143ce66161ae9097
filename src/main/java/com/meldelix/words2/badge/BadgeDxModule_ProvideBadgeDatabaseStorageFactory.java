/*
 * Dagger factory that turns the badge module's provide method into a provider of
 * BadgeDatabaseStorage. create wires the module together with the local storage provider. The
 * factory keeps no instance of its own, so it returns whatever the module hands back.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the storage on every get, reading the local storage from its provider.
 */
public final class BadgeDxModule_ProvideBadgeDatabaseStorageFactory implements Factory<BadgeDatabaseStorage> {
    private final BadgeDxModule module;
    private final Provider<ILocalStorage> localStorageProvider;

    public BadgeDxModule_ProvideBadgeDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public final BadgeDatabaseStorage get() {
        // The local storage is drawn first and then passed to the module. A null storage from the
        // module becomes a NullPointerException here instead of reaching the repository.
        return Preconditions.checkNotNull(this.module.provideBadgeDatabaseStorage(this.localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BadgeDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        return new BadgeDxModule_ProvideBadgeDatabaseStorageFactory(module, localStorageProvider);
    }
}

/*
 * Dagger factory that gets ChallengeDatabaseStorage from ChallengeDxModule. Each get reads the
 * local storage from its provider, hands it to the module's provide method and rejects a null
 * result. Any caching is left to the module or the component around this factory.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the storage on every get, reading the local storage from its provider.
 */
public final class ChallengeDxModule_ProvideChallengeDatabaseStorageFactory implements Factory<ChallengeDatabaseStorage> {
    private final ChallengeDxModule module;
    private final Provider<ILocalStorage> localStorageProvider;

    public ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(ChallengeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public final ChallengeDatabaseStorage get() {
        // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
        // with this message instead of handing null to the graph.
        return Preconditions.checkNotNull(this.module.provideChallengeDatabaseStorage(this.localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Stores the module and provider only; the module's method runs later, once per get.
     */
    public static Factory<ChallengeDatabaseStorage> create(ChallengeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        return new ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(module, localStorageProvider);
    }
}

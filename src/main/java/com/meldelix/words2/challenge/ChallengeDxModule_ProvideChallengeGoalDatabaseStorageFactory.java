/*
 * Dagger factory that gets ChallengeGoalDatabaseStorage from ChallengeDxModule. Each get reads the
 * local storage from its provider, passes it to the module's provide method and fails fast on
 * null. It keeps no instance of its own.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the storage on every get, reading the local storage from its provider.
 */
public final class ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory implements Factory<ChallengeGoalDatabaseStorage> {
    private final ChallengeDxModule module;
    private final Provider<ILocalStorage> localStorageProvider;

    public ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(ChallengeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public final ChallengeGoalDatabaseStorage get() {
        // A null from the module becomes a NullPointerException with this message, so callers
        // never receive null.
        return Preconditions.checkNotNull(this.module.provideChallengeGoalDatabaseStorage(this.localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module and provider; no storage is built until get is called.
     */
    public static Factory<ChallengeGoalDatabaseStorage> create(ChallengeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        return new ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(module, localStorageProvider);
    }
}

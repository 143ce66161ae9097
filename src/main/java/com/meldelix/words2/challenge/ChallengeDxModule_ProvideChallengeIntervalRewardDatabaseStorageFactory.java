/*
 * Dagger factory that gets ChallengeIntervalRewardDatabaseStorage from ChallengeDxModule. Each get
 * reads the local storage from its provider, passes it to the module's provide method and rejects
 * null. Any reuse of one storage object is left to the module or the enclosing component.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the storage on every get, reading the local storage from its provider.
 */
public final class ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory implements Factory<ChallengeIntervalRewardDatabaseStorage> {
    private final ChallengeDxModule module;
    private final Provider<ILocalStorage> localStorageProvider;

    public ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory(ChallengeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public final ChallengeIntervalRewardDatabaseStorage get() {
        // Preconditions.checkNotNull turns a null from the module into a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(this.module.provideChallengeIntervalRewardDatabaseStorage(this.localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wires the module and provider; the storage is asked for anew on every get.
     */
    public static Factory<ChallengeIntervalRewardDatabaseStorage> create(ChallengeDxModule module, Provider<ILocalStorage> localStorageProvider) {
        return new ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory(module, localStorageProvider);
    }
}

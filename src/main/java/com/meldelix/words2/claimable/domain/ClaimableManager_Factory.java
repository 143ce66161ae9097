/*
 * Dagger factory for ClaimableManager. Every get() builds a new ClaimableManager around whatever
 * the repository provider returns at that moment.
 */
package com.meldelix.words2.claimable.domain;

import com.meldelix.words2.claimable.data.ClaimableRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableManager_Factory implements Factory<ClaimableManager> {
    private final Provider<ClaimableRepository> repositoryProvider;

    public ClaimableManager_Factory(Provider<ClaimableRepository> provider) {
        repositoryProvider = provider;
    }

    @Override
    public final ClaimableManager get() {
        return new ClaimableManager(repositoryProvider.get());
    }

    /**
     * Static entry point the generated component uses to wrap a repository provider.
     */
    public static Factory<ClaimableManager> create(Provider<ClaimableRepository> provider) {
        return new ClaimableManager_Factory(provider);
    }
}

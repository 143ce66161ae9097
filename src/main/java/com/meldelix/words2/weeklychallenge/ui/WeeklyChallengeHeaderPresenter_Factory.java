/*
 * Dagger factory that creates a new WeeklyChallengeHeaderPresenter on every get. It asks its
 * provider for the manager at that moment, not when the factory is created.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeHeaderPresenter_Factory implements Factory<WeeklyChallengeHeaderPresenter>
{
    private final Provider<WeeklyChallengeManager> managerProvider;

    public WeeklyChallengeHeaderPresenter_Factory(Provider<WeeklyChallengeManager> managerProvider)
    {

        this.managerProvider = managerProvider;
    }

    @Override
    public WeeklyChallengeHeaderPresenter get()
    {
        // Every call makes a new presenter; the provider decides whether the manager instance is
        // shared.
        return new WeeklyChallengeHeaderPresenter(managerProvider.get());
    }

    public static Factory<WeeklyChallengeHeaderPresenter> create(Provider<WeeklyChallengeManager> managerProvider)
    {
        return new WeeklyChallengeHeaderPresenter_Factory(managerProvider);
    }
}

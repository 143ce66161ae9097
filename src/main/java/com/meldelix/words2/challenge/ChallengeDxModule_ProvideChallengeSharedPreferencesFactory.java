/*
 * Dagger factory that gets the challenge SharedPreferences from ChallengeDxModule, with no
 * dependencies to pull.
 */
package com.meldelix.words2.challenge;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module on every get; the module itself decides whether the value is cached.
 */
public final class ChallengeDxModule_ProvideChallengeSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(ChallengeDxModule module) {
        this.module = module;
    }

    @Override
    public final SharedPreferences get() {
        // A null from the module becomes a NullPointerException with this message, so callers
        // never see null preferences.
        return Preconditions.checkNotNull(this.module.provideChallengeSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module; it is not called until get.
     */
    public static Factory<SharedPreferences> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(module);
    }
}

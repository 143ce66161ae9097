/*
 * Dagger factory whose get asks the module for the future challenge types on every call; create
 * builds a new factory around the given module.
 */
package com.meldelix.words2.challenge;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory implements Factory<List<String>> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory(ChallengeDxModule module) {
        this.module = module;
    }

    @Override
    public final List<String> get() {
        return this.module.provideSupportedFutureChallengeTypes();
    }

    public static Factory<List<String>> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory(module);
    }
}

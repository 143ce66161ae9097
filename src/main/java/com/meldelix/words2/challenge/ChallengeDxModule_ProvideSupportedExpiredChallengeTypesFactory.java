/*
 * Dagger factory whose get asks the module for the recently expired challenge types on every call;
 * create builds a new factory around the given module.
 */
package com.meldelix.words2.challenge;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory implements Factory<List<String>> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory(ChallengeDxModule module) {
        this.module = module;
    }

    @Override
    public final List<String> get() {
        return this.module.provideSupportedExpiredChallengeTypes();
    }

    public static Factory<List<String>> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory(module);
    }
}

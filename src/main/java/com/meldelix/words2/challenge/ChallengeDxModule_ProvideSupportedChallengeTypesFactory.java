/*
 * Dagger factory that asks the module for the supported challenge types each time get is called;
 * create wraps a module in a new factory.
 */
package com.meldelix.words2.challenge;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedChallengeTypesFactory implements Factory<List<String>> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideSupportedChallengeTypesFactory(ChallengeDxModule module) {
        this.module = module;
    }

    @Override
    public final List<String> get() {
        return this.module.provideSupportedChallengeTypes();
    }

    public static Factory<List<String>> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideSupportedChallengeTypesFactory(module);
    }
}

/*
 * Builds a new Words3UXActivityNavigator on each get() call and passes it the base activity from
 * the provider given at construction. create() is the static way to obtain such a factory.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words3UXActivityNavigator_Factory implements Factory<Words3UXActivityNavigator> {
    private final Provider<Words2UXBaseActivity> baseActivityProvider;

    public Words3UXActivityNavigator_Factory(Provider<Words2UXBaseActivity> provider) {
        this.baseActivityProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Words3UXActivityNavigator get() {
        // The base activity is asked for again on each call rather than captured once, so whether
        // navigators share one activity depends on that provider.
        return new Words3UXActivityNavigator(this.baseActivityProvider.get());
    }

    public static Factory<Words3UXActivityNavigator> create(Provider<Words2UXBaseActivity> provider) {
        return new Words3UXActivityNavigator_Factory(provider);
    }
}

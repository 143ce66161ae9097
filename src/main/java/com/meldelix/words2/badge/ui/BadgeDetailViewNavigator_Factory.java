/*
 * Dagger factory for the badge detail navigator: get builds a new navigator on every call, taking
 * the activity from the provider at that moment, so no two callers share one navigator.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeDetailViewNavigator_Factory implements Factory<BadgeDetailViewNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public BadgeDetailViewNavigator_Factory(Provider<Words2UXBaseActivity> provider) {
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public BadgeDetailViewNavigator get() {
        // The activity is resolved lazily per call rather than once in the constructor.
        return new BadgeDetailViewNavigator(this.activityProvider.get());
    }

    public static Factory<BadgeDetailViewNavigator> create(Provider<Words2UXBaseActivity> provider) {
        return new BadgeDetailViewNavigator_Factory(provider);
    }
}

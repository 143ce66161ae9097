/*
 * Supplies AdminPreferenceNavigator to Dagger. Each get constructs a new navigator with the
 * activity the provider currently supplies, then runs the members injector on it before returning
 * it, so field and method injection happen after the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdminPreferenceNavigator_Factory implements Factory<AdminPreferenceNavigator> {
    private final MembersInjector<AdminPreferenceNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;

    public AdminPreferenceNavigator_Factory(MembersInjector<AdminPreferenceNavigator> membersInjector, Provider<Words2UXBaseActivity> provider) {
        // These asserts only fire when assertions are enabled; otherwise a null argument fails
        // later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
    }

    @Override
    public final AdminPreferenceNavigator get() {
        return MembersInjectors.injectMembers(this.membersInjector, new AdminPreferenceNavigator(this.activityProvider.get()));
    }

    public static Factory<AdminPreferenceNavigator> create(MembersInjector<AdminPreferenceNavigator> membersInjector, Provider<Words2UXBaseActivity> provider) {
        return new AdminPreferenceNavigator_Factory(membersInjector, provider);
    }
}

/*
 * Supplies OldStoreNavigator to Dagger. Each get builds a new navigator from the activity and the
 * store-did-not-open navigator that the two providers currently supply, then runs the members
 * injector on it and returns it. Nothing is cached, so every get returns a new instance.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import com.meldelix.words2.store.ui.GameSettingsStoreDidNotOpenNavigator;

public final class OldStoreNavigator_Factory implements Factory<OldStoreNavigator> {
    private final MembersInjector<OldStoreNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<GameSettingsStoreDidNotOpenNavigator> storeDidNotOpenNavigatorProvider;

    public OldStoreNavigator_Factory(MembersInjector<OldStoreNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<GameSettingsStoreDidNotOpenNavigator> provider2) {
        // These asserts only run when assertions are enabled; otherwise a null argument fails
        // later, when get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.storeDidNotOpenNavigatorProvider = provider2;
    }

    @Override
    public final OldStoreNavigator get() {
        return MembersInjectors.injectMembers(this.membersInjector, new OldStoreNavigator(this.activityProvider.get(), this.storeDidNotOpenNavigatorProvider.get()));
    }

    /**
     * Static entry point that wraps the three arguments in a new factory.
     */
    public static Factory<OldStoreNavigator> create(MembersInjector<OldStoreNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<GameSettingsStoreDidNotOpenNavigator> provider2) {
        return new OldStoreNavigator_Factory(membersInjector, provider, provider2);
    }
}

/*
 * Dagger factory for LeaderboardEntryPresenterFactory: it stores six providers, and each get call
 * pulls one value from every provider and passes them to a new LeaderboardEntryPresenterFactory.
 * The static create method wraps the providers in a new instance of this class.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardEntryPresenterFactory_Factory implements Factory<LeaderboardEntryPresenterFactory> {
    private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;
    private final Provider<LeaderboardManager> leaderboardManagerProvider;
    private final Provider<PublishLeaderboardDialogNavigator> publishNavigatorProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    public LeaderboardEntryPresenterFactory_Factory(Provider<LeaderboardManager> leaderboardManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider, Provider<PublishLeaderboardDialogNavigator> publishNavigatorProvider, Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider) {
        // The null checks are Java assertions, active only when the JVM runs with assertions
        // enabled; with them off a null provider is accepted here and only fails with
        // NullPointerException once get calls it.
        assert leaderboardManagerProvider != null;
        this.leaderboardManagerProvider = leaderboardManagerProvider;
        assert createGameNavigatorProvider != null;
        this.createGameNavigatorProvider = createGameNavigatorProvider;
        assert publishNavigatorProvider != null;
        this.publishNavigatorProvider = publishNavigatorProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        assert theirProfileNavigatorProvider != null;
        this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
    }

    @Override
    public final LeaderboardEntryPresenterFactory get() {
        // No instance is cached: every get builds a new LeaderboardEntryPresenterFactory, and
        // whether collaborators are shared depends on what each provider returns. Provider values
        // are passed in the constructor's parameter order, which differs from the field
        // declaration order.
        return new LeaderboardEntryPresenterFactory(this.leaderboardManagerProvider.get(), this.createGameNavigatorProvider.get(), this.publishNavigatorProvider.get(), this.taxonomyHelperProvider.get(), this.theirProfileNavigatorProvider.get(), this.userCenterProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor, so callers must keep that order;
     * each provider has a distinct type, so a swapped pair fails to compile.
     */
    public static Factory<LeaderboardEntryPresenterFactory> create(Provider<LeaderboardManager> leaderboardManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider, Provider<PublishLeaderboardDialogNavigator> publishNavigatorProvider, Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider) {
        return new LeaderboardEntryPresenterFactory_Factory(leaderboardManagerProvider, createGameNavigatorProvider, publishNavigatorProvider, taxonomyHelperProvider, theirProfileNavigatorProvider, userCenterProvider);
    }
}

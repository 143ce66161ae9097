/*
 * Holds the six collaborators a leaderboard row needs, received once through constructor
 * injection, and builds a LeaderboardEntryPresenter for each LeaderboardEntryData so callers pass
 * only the row data.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;

import javax.inject.Inject;

public class LeaderboardEntryPresenterFactory {
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private LeaderboardManager leaderboardManager;
    private PublishLeaderboardDialogNavigator publishLeaderboardNavigator;
    private TheirProfileNavigator theirProfileNavigator;
    private LeaderboardTaxonomyHelper taxonomyHelper;
    private Words2UserCenter userCenter;

    /**
     * Dagger calls this through LeaderboardEntryPresenterFactory_Factory, which passes provider
     * values in this same parameter order.
     */
    @Inject
    public LeaderboardEntryPresenterFactory(LeaderboardManager leaderboardManager, CreateGameAgainstUserDialogNavigator createGameNavigator, PublishLeaderboardDialogNavigator publishLeaderboardNavigator, LeaderboardTaxonomyHelper taxonomyHelper, TheirProfileNavigator theirProfileNavigator, Words2UserCenter userCenter) {
        this.leaderboardManager = leaderboardManager;
        this.createGameNavigator = createGameNavigator;
        this.publishLeaderboardNavigator = publishLeaderboardNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.taxonomyHelper = taxonomyHelper;
        this.userCenter = userCenter;
    }

    /**
     * Each call makes a new presenter, but every presenter from one factory shares the same
     * navigator, manager, helper and user center instances held here. The argument order matches
     * the presenter constructor, which takes entryData last.
     */
    public LeaderboardEntryPresenter create(LeaderboardEntryData entryData) {
        return new LeaderboardEntryPresenter(this.leaderboardManager, this.createGameNavigator, this.publishLeaderboardNavigator, this.taxonomyHelper, this.theirProfileNavigator, this.userCenter, entryData);
    }
}

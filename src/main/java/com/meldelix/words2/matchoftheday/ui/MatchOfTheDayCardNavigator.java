/*
 * Opens the match-of-the-day card as a dialog for one discovered user. Services arrive by
 * injection at construction, while execute takes the card data, builds the dialog with navigators
 * for starting a game and viewing a profile, applies the window animation and shows it.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class MatchOfTheDayCardNavigator extends BaseNavigator<MatchOfTheDayCardData> {

    private final Words2Application words2Application;
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager matchOfTheDayManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    private final TheirProfileNavigatorFactory theirProfileNavigatorFactory;
    private final UserStatsManager userStatsManager;

    @Inject
    public MatchOfTheDayCardNavigator(final Words2UXBaseActivity activity,
                                      @Provided final Words2Application words2Application,
                                      @Provided final EventBus eventBus,
                                      @Provided final MatchOfTheDayEOSConfig eosConfig,
                                      @Provided final MatchOfTheDayManager matchOfTheDayManager,
                                      @Provided final MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                      @Provided final CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory,
                                      @Provided final TheirProfileNavigatorFactory theirProfileNavigatorFactory,
                                      @Provided final UserStatsManager userStatsManager) {
        super(activity);
        this.words2Application = words2Application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
        this.userStatsManager = userStatsManager;
    }

    @Override
    public void execute(final MatchOfTheDayCardData matchOfTheDayCardData) {
        // When no activity is available, nothing is shown and the card data is ignored.
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Fresh create-game and profile navigators are made per call from the same activity, so
        // their screens open from the one hosting the dialog; only the discoverUser part of the
        // card data reaches the dialog.
        MatchOfTheDayCardDialog dialog = new MatchOfTheDayCardDialog(
                activity,
                words2Application,
                eventBus,
                eosConfig,
                matchOfTheDayManager,
                taxonomyHelper,
                createGameNavigatorFactory.create(activity),
                theirProfileNavigatorFactory.create(activity),
                userStatsManager,
                matchOfTheDayCardData.discoverUser());

        // Setting windowAnimations before show lets the DiscoverProfileBrowser style govern the
        // dialog's enter and exit animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
        dialog.show();
    }

}

/*
 * Shows the match-of-the-day card for one discovered user as a dialog on the navigator's activity.
 * execute() builds game-creation and profile navigators bound to the current activity through
 * their factories, hands them with the configuration, manager and reward use case to the dialog,
 * sets its window animation and shows it. With no activity held, nothing happens.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayCardDialog;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import javax.inject.Inject;

@AutoFactory
public class W3MatchOfTheDayCardNavigator extends BaseNavigator<DiscoverUser> {
    /**
     * Collaborators are stored only to be forwarded to the dialog each time execute() runs.
     */
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig matchOfTheDayEOSConfig;
    private final W3MatchOfTheDayManager w3MatchOfTheDayManager;
    private EconomyEOSConfig economyEOSConfig;
    private final GetMatchOfTheDayMysteryBoxRewardTypeUseCase getMatchOfTheDayMysteryBoxRewardTypeUseCase;
    /**
     * Factories are injected rather than navigators; execute() calls them with the activity it has
     * just checked, so each dialog gets fresh sub-navigators tied to that activity.
     */
    private final CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory;
    private final TheirProfileNavigatorFactory theirProfileNavigatorFactory;

    @Inject
    public W3MatchOfTheDayCardNavigator(final Words2UXBaseActivity activity,
                                 @Provided EventBus eventBus,
                                 @Provided MatchOfTheDayEOSConfig matchOfTheDayEOSConfig,
                                 @Provided W3MatchOfTheDayManager w3MatchOfTheDayManager,
                                 @Provided EconomyEOSConfig economyEOSConfig,
                                 @Provided GetMatchOfTheDayMysteryBoxRewardTypeUseCase getMatchOfTheDayMysteryBoxRewardTypeUseCase,
                                 @Provided CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
                                 @Provided TheirProfileNavigatorFactory theirProfileNavigatorFactory) {
        super(activity);
        this.eventBus = eventBus;
        this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
        this.w3MatchOfTheDayManager = w3MatchOfTheDayManager;
        this.economyEOSConfig = economyEOSConfig;
        this.getMatchOfTheDayMysteryBoxRewardTypeUseCase = getMatchOfTheDayMysteryBoxRewardTypeUseCase;
        this.createGameAgainstUserNavigatorFactory = createGameAgainstUserNavigatorFactory;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
    }

    @Override
    public void execute(final DiscoverUser discoverUser) {
        final Words2UXBaseActivity activity = getActivity();
        // Returning early keeps a dialog from being built without a host activity.
        if (activity == null) {
            return;
        }
        // A new dialog is created per call, so repeated calls each build and show their own.
        final W3MatchOfTheDayCardDialog dialog = new W3MatchOfTheDayCardDialog(activity, eventBus, matchOfTheDayEOSConfig, w3MatchOfTheDayManager,
                createGameAgainstUserNavigatorFactory.create(activity),
                theirProfileNavigatorFactory.create(activity),
                getMatchOfTheDayMysteryBoxRewardTypeUseCase,
                economyEOSConfig,
                discoverUser);
        // The animation style is set on the window attributes before show() so the window already
        // carries it when it appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
        dialog.show();
    }
}

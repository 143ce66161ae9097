/*
 * Handles three badge-case carousel taps from the React Native badges bridge: showing the active
 * event challenge, opening the weekly challenge dialog and opening the solo series ladder. Each
 * handler reads the application's current activity and does nothing when it is null or finishing.
 * Otherwise it records the tapped filter family through FilterDrawerTaxonomyHelper and then
 * executes a navigator created for that activity. The collaborators are set once by the
 * constructor and held in package-private fields.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.reactnative.bridge.RNBadgesBridge;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;

import javax.inject.Inject;

public class W3RNBadgesBridgeDelegate implements RNBadgesBridge.IDelegate {
    Words2Application application;
    /**
     * Declared as EventChallengeManager, but the constructor fills it with the
     * ScoreEventChallengeManager it asks for, so getActiveChallenge is answered by that instance.
     */
    EventChallengeManager eventChallengeManager;
    FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper;
    EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory;
    WeeklyChallengeDialogNavigatorFactory weeklyChallengeDialogNavigatorFactory;
    W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory;

    @Inject
    public W3RNBadgesBridgeDelegate(final Words2Application application,
                                    final ScoreEventChallengeManager eventChallengeManager,
                                    final FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper,
                                    final EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory,
                                    final WeeklyChallengeDialogNavigatorFactory weeklyChallengeDialogNavigatorFactory,
                                    final W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory) {
        this.application = application;
        this.eventChallengeManager = eventChallengeManager;
        this.filterDrawerTaxonomyHelper = filterDrawerTaxonomyHelper;
        this.eventChallengeWebViewNavigatorFactory = eventChallengeWebViewNavigatorFactory;
        this.weeklyChallengeDialogNavigatorFactory = weeklyChallengeDialogNavigatorFactory;
        this.soloSeriesNavigatorFactory = soloSeriesNavigatorFactory;
    }

    @Override
    public void showCurrentChallengeInfo() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();

        // The activity check comes before tracking, so a tap made while no usable activity exists
        // records nothing.
        if(activity != null && !activity.isFinishing()) {
            final EventChallengeController activeChallenge = this.eventChallengeManager.getActiveChallenge();

            // With no active challenge nothing is tracked or opened and the tap is ignored;
            // otherwise the challenge found here is the one the web view navigator receives.
            if(activeChallenge != null) {
                this.filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.EVENT_CHALLENGE);
                this.eventChallengeWebViewNavigatorFactory.create(activity).execute(activeChallenge);
            }
        }
    }

    @Override
    public void showWeeklyChallengeDialogFromBadgeCase() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();

        if(activity != null && !activity.isFinishing()) {
            // Tracking runs before navigation, so the click is already recorded if the navigator
            // then throws.
            this.filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.WEEKLY_CHALLENGE);
            this.weeklyChallengeDialogNavigatorFactory.create(activity).execute(false);
        }

    }

    @Override
    public void showSoloSeriesLadder() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();

        if(activity != null && !activity.isFinishing()) {
            this.filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.SOLO_SERIES);
            this.soloSeriesNavigatorFactory.create(activity).execute(null);
        }
    }
}

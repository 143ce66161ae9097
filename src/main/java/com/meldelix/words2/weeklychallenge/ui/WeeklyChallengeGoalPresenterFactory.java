/*
 * Builds WeeklyChallengeGoalPresenter instances. It holds the injected badge config, event bus and
 * navigator factory, so callers only pass the challenge, the manager and the goal index.
 */
package com.meldelix.words2.weeklychallenge.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;

public class WeeklyChallengeGoalPresenterFactory {

    private final WeeklyChallengeDialogNavigatorFactory navigatorFactory;
    private final Words2Application application;
    private final EventBus eventBus;
    private W2BadgeEOSConfig badgeConfig;

    @Inject
    public WeeklyChallengeGoalPresenterFactory(W2BadgeEOSConfig badgeConfig, WeeklyChallengeDialogNavigatorFactory navigatorFactory, EventBus eventBus, Words2Application application) {
        this.badgeConfig = badgeConfig;
        this.navigatorFactory = navigatorFactory;
        this.eventBus = eventBus;
        this.application = application;
    }

    /**
     * Creates a fully configured instance of {@link WeeklyChallengeGoalPresenter}.
     */
    @NonNull
    public WeeklyChallengeGoalPresenter create(ChallengeController model, WeeklyChallengeManager weeklyChallengeManager, int goalIndex) {
        // A new navigator is made on every call, bound to whatever activity is current at that
        // moment.
        WeeklyChallengeDialogNavigator navigator = navigatorFactory.create(application.getCurrentActivity());
        return new WeeklyChallengeGoalPresenter(navigator, weeklyChallengeManager, badgeConfig, eventBus, model, goalIndex);
    }

}

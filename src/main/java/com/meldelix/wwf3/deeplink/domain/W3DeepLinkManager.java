/*
 * Extends the base deep link manager with this app's navigation: inventory and profile links go
 * through the profile navigator, activity navigators come from the words3 factory, and solo series
 * ladder links are added. A ladder link is ignored when solo series is disabled. When no ladder
 * event is loaded yet, it waits up to three seconds for one state emission and retries once on the
 * main thread. Otherwise it opens the active solo series game or the ladder screen.
 */
package com.meldelix.wwf3.deeplink.domain;

import android.os.Bundle;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Singleton
public class W3DeepLinkManager extends W2DeepLinkManager {

    private W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory;
    private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
    private Words3UXActivityNavigatorFactory words3NavigatorFactory;
    private SoloSeriesActiveGameManager soloSeriesActiveGameManager;
    private SoloSeriesStateManager soloSeriesStateManager;
    private W3ProfileNavigatorFactory profileNavigatorFactory;

    @Inject
    public W3DeepLinkManager(W2BranchManager branchManager, ExceptionLogger exceptionLogger, Words2Application application,
                             Words2UserCenter userCenter, EOSManager eosManager,
                             EventBus eventBus, Words2ZTrackHelper zTrackHelper,
                             Words2UXActivityNavigatorFactory navigatorFactory,
                             Words3UXActivityNavigatorFactory words3NavigatorFactory,
                             GameNavigatorFactory gameNavigatorFactory,
                             EconomyEOSConfig economyEOSConfig,
                             W3ProfileNavigatorFactory profileNavigatorFactory,
                             GameCenter gameCenter,
                             W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory,
                             W3SoloSeriesEOSConfig soloSeriesEOSConfig,
                             SoloSeriesActiveGameManager soloSeriesActiveGameManager,
                             SoloSeriesStateManager soloSeriesStateManager,
                             RNHelper rnHelper) {
        // Twelve of the dependencies go to the base class; the six stored below are private to
        // this class.
        super(branchManager, exceptionLogger, application, userCenter, eosManager, eventBus, zTrackHelper, navigatorFactory, gameNavigatorFactory, economyEOSConfig, gameCenter, rnHelper);
        this.soloSeriesNavigatorFactory = soloSeriesNavigatorFactory;
        this.soloSeriesEOSConfig = soloSeriesEOSConfig;
        this.words3NavigatorFactory = words3NavigatorFactory;
        this.soloSeriesActiveGameManager = soloSeriesActiveGameManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.profileNavigatorFactory = profileNavigatorFactory;
    }

    @Override
    public void handleActionNavigate(Bundle extras, Words2UXActivity activity) {
        // Adds nothing to the base handling; if that handling calls a navigation method overridden
        // below, Java dispatch runs this class's version.
        super.handleActionNavigate(extras, activity);
    }

    @Override
    public void navigateToInventory(Words2UXActivity activity) {
        // Inventory and profile share one profile navigator and differ only in the flag given to
        // execute: true here, false in navigateToProfile.
        this.profileNavigatorFactory
                .create(activity)
                .execute(true);
    }

    @Override
    public void navigateToProfile(Words2UXBaseActivity activity) {
        this.profileNavigatorFactory
                .create(activity)
                .execute(false);
    }

    @Override
    public void navigateToSoloSeriesLadder(final Words2UXActivity activity, final boolean shouldNavigateToActiveGame) {

        // With the feature off, the request is dropped silently, with no fallback navigation.
        if (!this.soloSeriesEOSConfig.isSoloSeriesEnabled()) {
            return;
        }

        W3SoloSeriesEventController eventController = this.soloSeriesStateManager.getCurrentLadderEvent();

        if (eventController == null) {

            // Wait for the first solo series state, then retry once the ladder event is available
            Observable<SoloSeriesState> soloSeriesStateObservable = this.soloSeriesStateManager.getCurrentStateObservable();
            // take(1) limits the wait to the first emitted state, and timeout(3, SECONDS) ends it
            // if none arrives. The timeout error and any other error reach Actions.empty(), so the
            // link is then dropped quietly. The result is delivered on the main thread, where
            // navigation runs.
            Subscription subscription = soloSeriesStateObservable
                    .subscribeOn(Schedulers.computation())
                    .take(1)
                    .timeout(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(soloSeriesState -> this.navigateWhenLadderReady(activity, shouldNavigateToActiveGame, soloSeriesState), Actions.empty());

            // The subscription goes to the inherited registerSubscription; nothing in this class
            // keeps or cancels it.
            this.registerSubscription(subscription);
            return;
        }

        // Example: with the flag true and an active game, the game opens by its id and the method
        // returns. With the flag true and no active game, control falls through to the ladder
        // navigator with execute(true). With the flag false, only the ladder navigator runs, with
        // execute(false).
        if (shouldNavigateToActiveGame) {
            Game activeGame = this.soloSeriesActiveGameManager.getActiveSoloSeriesGame();

            boolean isActiveGameFound = activeGame != null;
            if (isActiveGameFound) {
                this.gameNavigatorFactory
                        .create(activity)
                        .execute(activeGame.getGameId());
            }
            if (isActiveGameFound) {
                return;
            }
        }

        this.soloSeriesNavigatorFactory.create(activity).execute(shouldNavigateToActiveGame);
    }

    private void navigateWhenLadderReady(Words2UXActivity activity, boolean shouldNavigateToActiveGame, SoloSeriesState ignored) {
        // Re-enters navigateToSoloSeriesLadder only when the event now exists, so the retry cannot
        // subscribe again and loop. If a state arrived but the ladder event is still missing,
        // nothing happens. The emitted state itself is not read.
        boolean isLadderEventReady = this.soloSeriesStateManager.getCurrentLadderEvent() != null;
        if (isLadderEventReady) {
            this.navigateToSoloSeriesLadder(activity, shouldNavigateToActiveGame);
        }
    }

    @Override
    public Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity activity) {
        // Uses the words3 factory, not the navigatorFactory handed to the base constructor.
        return this.words3NavigatorFactory.create(activity);
    }
}

/*
 * Singleton popup receiver that decides, when it is constructed, whether to queue the games list
 * achievements FTUE popup. It runs the check only when the EOS UI flag is on and achievement
 * definitions exist. Users who have not seen the FTUE and are above level 1 start a load chain;
 * anyone else is marked as having seen it. The chain loads achievements on the executor scheduler
 * and, if there are any, loads completed tiers. If any tiers are complete, it registers
 * "AchievementsLaunchFTUE" with PopupManager and drops all subscriptions. When PopupManager shows
 * the popup, the receiver opens the dialog, records it as seen and enables the games list badge.
 */
package com.meldelix.wwf3.achievements.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class AchievementsGamesListFtuePopupReceiver implements PopupManager.IPopupReceiver {

    /**
     * Returned by isShowingPopup; only setIsShowingPopup changes it, so it stays false unless some
     * caller sets it.
     */
    private boolean showingPopup;
    private Words2Application application;
    private AchievementsRepository repository;
    private AchievementsUIManager uiManager;
    private AchievementsGameslistFtueDialogNavigatorFactory navigatorFactory;
    private Words2UserCenter userCenter;
    private final AchievementsEOSConfig eosConfig;
    private final PopupManager popupManager;
    private ExceptionLogger exceptionLogger;

    /**
     * Holds both load subscriptions; unsubscribeAll sets it to null, after which addSubscription
     * no longer records anything.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public AchievementsGamesListFtuePopupReceiver(Words2Application application, AchievementsRepository repository, AchievementsUIManager uiManager, AchievementsGameslistFtueDialogNavigatorFactory navigatorFactory, PopupManager popupManager, Words2UserCenter userCenter, AchievementsEOSConfig eosConfig, ExceptionLogger exceptionLogger) {
        this.application = application;
        this.repository = repository;
        this.uiManager = uiManager;
        this.navigatorFactory = navigatorFactory;
        this.popupManager = popupManager;
        this.userCenter = userCenter;
        this.eosConfig = eosConfig;
        this.exceptionLogger = exceptionLogger;

        // only proceed if the EOS flag is enabled
        if (this.eosConfig.isUiEnabled()) {
            // The check runs during injection, so it sees the user and repository state from the
            // moment this singleton is first created.
            this.checkFtueEligibility();
        }
    }

    private void checkFtueEligibility() {
        try {
            // Without achievement definitions nothing is recorded, and the seen flag keeps its
            // current value.
            if(!this.repository.hasAchievementDefinitions()) {
                return;
            }

            boolean hasSeen = this.repository.getHasSeenAchievementsGameslistFtue();
            // getUser() can throw UserNotFoundException; the catch below then skips the whole
            // check and leaves the seen flag unchanged.
            long currentLevel = userCenter.getUser().getLevel();

            // Example: an unseen FTUE at level 2 starts the load chain, while a user at level 1 is
            // marked as seen here, so later checks take this else branch too.
            if (!hasSeen && currentLevel > 1) {
                this.subscribeToAchievements();
            } else {
                this.repository.setHasSeenAchievementsGamelistFtue(true);
            }
        } catch (UserNotFoundException e) {
            // no user; skip the FTUE check
        }
    }

    private void subscribeToAchievements() {
        // subscribeOn moves the load to the executor scheduler and no observeOn is set, so
        // onAchievementsLoaded runs on the emitting thread; errors go to the exception logger.
        this.addSubscription(this.repository.getAchievements().subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(achievements -> this.onAchievementsLoaded(achievements), exceptionLogger::caughtException));
    }

    /**
     * Only the raw list's size is read; an empty list ends the chain with nothing registered.
     */
    private void onAchievementsLoaded(List achievements) {
        if (achievements.size() > 0) {
            this.subscribeToCompletedTiers();
        }
    }

    private void subscribeToCompletedTiers() {
        // The completed-tiers load uses the same threading as the achievements load and sends its
        // errors through logError.
        this.addSubscription(this.repository.getCompletedTiers().subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(completedTiers -> this.registerCompletedTiersPopup(this, completedTiers), this::logError));
    }

    /**
     * popupReceiver is always this receiver, as passed by subscribeToCompletedTiers.
     */
    private void registerCompletedTiersPopup(PopupManager.IPopupReceiver popupReceiver, List completedTiers) {
        if (completedTiers.size() > 0) {
            popupManager.registerPopupQuery("AchievementsLaunchFTUE", popupReceiver);
            // Unsubscribing right after registering stops both loads, so completed tiers that
            // arrive later cannot register the query again.
            this.unsubscribeAll();
        }
    }

    private void logError(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    @Override
    public void onShowPopup(String s, Context context) {
        // The navigator is built for the application's current activity, not for the context
        // argument, and is executed with null data.
        navigatorFactory.create(application.getCurrentActivity()).execute(null);
        // The seen flag is written when the popup is actually shown, not when it was registered.
        this.repository.setHasSeenAchievementsGamelistFtue(true);

        this.uiManager.enableGameslistFtueBadge();
    }

    @Override
    public PopupManager.QueryState onQuery(String s, boolean b) {
        // Always asks to be shown, whatever the query name or flag, because eligibility was
        // settled before registration.
        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }

    public void setIsShowingPopup(boolean value) {
        showingPopup = value;
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    private void addSubscription(Subscription subscription) {
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Stops any pending loads on logout; the set stays null afterwards and is never recreated in
     * this class.
     */
    public void onLogout() {
        this.unsubscribeAll();
    }

    private void unsubscribeAll() {
        // The null check makes repeated calls, from registration and from logout, harmless.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}

/*
 * Keeps the user's active weekly challenge in memory and decides when to show it: as a gamelist
 * cell with a close button, an inline progress notification, and intro or completion dialogs that
 * PopupManager asks about. initialize() runs once per login and only when the EOS flag is on. It
 * subscribes to ChallengeManager's updated challenges, filtered to WEEKLY, and each update reruns
 * updateWeeklyChallenge. That refresh runs on the executor scheduler: it swaps the cached
 * weeklyChallenge, compares old and new goal progress to arm the inline notification, and
 * dispatches a weekly-challenge event. Showing a dialog moves the challenge from NEW to
 * IN_PROGRESS or from NEWLY_COMPLETED to COMPLETED, and onLogout clears the cache and subscription
 * so initialize() can run again.
 */
package com.meldelix.words2.weeklychallenge.domain;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.words2.challenge.data.ChallengeOptInStatus;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func0;

/**
 * It handles event-bus events (only APP_ON_GAMESLIST is registered) and answers PopupManager,
 * which queries it under the key "WeeklyChallenge".
 */
@Singleton
public class WeeklyChallengeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver, WeeklyChallengeConstants {
    protected EconomyEOSConfig economyEOSConfig;
    /**
     * Comes from the "should_show_ads" binding and is only passed into the inline notification
     * view models.
     */
    private final boolean shouldShowAds;
    @Nullable
    // This property represents this weekly challenge, if one is active. If not, this is null
    protected ChallengeController weeklyChallenge;

    /**
     * When true, we will show the inline notification for the weekly challenge, on next gamelist load
     */
    private final AtomicBoolean inlineNotifShown = new AtomicBoolean(false);
    /**
     * Built in updateGoalProgressNotif at the same moment inlineNotifShown is set to true, so it
     * only holds current data while that flag is true.
     */
    private WeeklyChallengeInlineNotifViewModel inlineNotifViewModel;
    private final EventBus eventBus;

    private IWeeklyChallengeDialogPresenterFactory dialogPresenterFactory;
    /**
     * Stops initialize() from subscribing twice; clearState sets it back to false.
     */
    private boolean initialized;
    /**
     * Kept so that clearState can unsubscribe from ChallengeManager updates on logout.
     */
    private Subscription controllerSubscription;

    private final ChallengeManager challengeManager;
    private WeeklyChallengeEOSConfig eosConfig;
    private W2BadgeEOSConfig badgeEOSConfig;

    private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    private PopupManager popupManager;

    /**
     * Only onNext and onError are used, through method references in initialize(). onNext ignores
     * the controller it receives and does a full refresh from
     * challengeManager.getActiveWeeklyChallenge instead.
     */
    private Subscriber<ChallengeController> controllerSubscriber = new Subscriber<ChallengeController>() {
        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e) { }

        @Override
        public void onNext(ChallengeController controller) {
            updateWeeklyChallenge();
        }
    };

    /**
     * filter function that determines if the provided object is a weekly challenge
     * @param controller object we are checking
     * @return true if it's a weekly challenge, false otherwise
     */
    private static Boolean isWeeklyChallengeType(ChallengeController controller) {
        // Returns a boxed Boolean so it can serve as the Rx filter predicate in initialize().
        return controller.getType() == ChallengeType.WEEKLY;
    }

    @Inject
    public WeeklyChallengeManager(ChallengeManager challengeManager, EventBus eventBus,
                                  EconomyEOSConfig economyEOSConfig, W2BadgeEOSConfig badgeEOSConfig,
                                  IWeeklyChallengeDialogPresenterFactory presenterFactory, WeeklyChallengeEOSConfig eosConfig,
                                  @Named("should_show_ads") boolean shouldShowAds, WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                  PopupManager popupManager) {
        this.challengeManager = challengeManager;
        this.eventBus = eventBus;
        this.economyEOSConfig = economyEOSConfig;
        this.badgeEOSConfig = badgeEOSConfig;
        this.shouldShowAds = shouldShowAds;
        this.dialogPresenterFactory = presenterFactory;
        this.eosConfig = eosConfig;
        this.goalPresenterFactory = goalPresenterFactory;
        this.popupManager = popupManager;
        // Shares the badge config with the static WeeklyChallengeUtils helpers when the manager is
        // built.
        WeeklyChallengeUtils.setBadgeEOSConfig(badgeEOSConfig);

        // Registered in the constructor, so gamelist events reach onEventDispatched even before
        // initialize(). Until then weeklyChallenge is null and shouldShowCompletionDialog returns
        // false.
        this.eventBus.registerEvent(Event.Type.APP_ON_GAMESLIST, this);
    }

    /**
     * Initialize the system when the user logs in
     */
    public synchronized void initialize() {
        // If the flag is off, nothing is subscribed and initialized stays false, so a later call
        // tries again.
        if (initialized || !isEnabled()) {
            return;
        }

        challengeManager.initialize();
        // Loads the current challenge right away instead of waiting for the first update from the
        // stream.
        updateWeeklyChallenge();
        // Only WEEKLY controllers pass the filter; each one triggers a refresh, which schedules
        // its own work on the executor.
        controllerSubscription = challengeManager.getUpdatedChallenges()
                .filter(WeeklyChallengeManager::isWeeklyChallengeType)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(controllerSubscriber::onNext, controllerSubscriber::onError);

        // Runs every time initialize() gets past its guard, so it also runs on a login after
        // onLogout.
        registerWithPopupManager();

        initialized = true;
    }

    // we are enabled if our EOS flags are set
    public boolean isEnabled() {
        // Only the main weekly flag counts here; inline notifications and the settings opt-out
        // each have their own flag.
        return eosConfig.isWeeklyChallengeEnabled();
    }

    /**
     * Should be called when the user logs out
     */
    public synchronized void onLogout() {
        // Synchronized like initialize(), so a logout can't interleave with setting up the
        // subscription.
        clearState();
    }

    @Nullable
    public ChallengeController getWeeklyChallenge() {
        return weeklyChallenge;
    }

    @Nullable
    public ChallengeGoalController getGoal() {
        // The weekly challenge UI treats the first goal in the list as the goal.
        if (weeklyChallenge != null) {
            List<ChallengeGoalController> goals = weeklyChallenge.getGoals();
            return goals.get(0);
        }
        return null;
    }

    /**
     * show the Weekly Challenge Dialog
     */
    public void showDialog(@Nullable final Activity activity, final boolean fromPopup) {
        // Does nothing for a null or finishing activity, or for a challenge that
        // WeeklyChallengeUtils does not accept.
        if (activity == null || activity.isFinishing() || !WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallenge)) {
            return;
        } else if (goalPresenterFactory == null) {
            // A missing goal presenter factory is reported through caughtException, with the
            // current stack trace, and the dialog is skipped.
            String errMsg = "ERROR: WeeklyChallengeGoalPresenterFactory is unexpectedly null\n"
                    + Utils.getStackTraceString("WeeklyChallengeManager", Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception(errMsg));
            return;
        }

        // Picking the dialog, creating its presenter and showing it all happen on the UI thread.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                // Any state other than NEW, NEWLY_COMPLETED or COMPLETED falls through to dialog type b.
                DIALOG_TAXONOMY dialogType = DIALOG_TAXONOMY.b;
                // For example, NEW gives intro dialog a, IN_PROGRESS gives b, and NEWLY_COMPLETED
                // or COMPLETED gives c.
                switch (weeklyChallenge.getState()) {
                    case NEW:
                        dialogType = DIALOG_TAXONOMY.a;
                        break;
                    case NEWLY_COMPLETED:
                    case COMPLETED:
                        dialogType = DIALOG_TAXONOMY.c;
                        break;
                }

                // isCompletedWithEconomy is true only for NEWLY_COMPLETED with economy enabled, so
                // a COMPLETED challenge gets dialog c without the economy version.
                DialogMvpPresenter dialogPresenter = createDialogPresenter(dialogType, isCompletedWithEconomy(), fromPopup);
                dialogPresenter.setAutoDismissWhenOffline(true);
                // State moves forward only when show() reports that the dialog was actually shown.
                final boolean showDialog = dialogPresenter.show(activity);

                if (showDialog) {
                    // User has seen the dialog, so move the challenge along
                    Observable.defer(new Func0<Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call() {
                            if (weeklyChallenge.getState() == ChallengeState.NEW) {
                                // User has seen an intro dialog
                                challengeManager.setState(weeklyChallenge, ChallengeState.IN_PROGRESS);
                            } else if (weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                                // User has seen the weekly challenge completion dialog
                                challengeManager.setState(weeklyChallenge, ChallengeState.COMPLETED);
                            }
                            return Observable.just(true);
                        }
                    }).subscribeOn(W2Schedulers.executorScheduler()).subscribe();
                }
            }
        });
    }

    /**
     * Protected and overridable; dialog presenters are created only here.
     */
    protected DialogMvpPresenter createDialogPresenter(DIALOG_TAXONOMY dialogType, boolean isCompletedWithEconomy, boolean fromPopup) {
        return dialogPresenterFactory.createTypedInstance(dialogType, isCompletedWithEconomy, fromPopup);
    }

    /**
     * @return if we should be displaying the economy version of the US.
     */
    private boolean isCompletedWithEconomy() {
        if (!economyEOSConfig.isEconomyEnabled()) {
            return false;
        }

        if (weeklyChallenge == null) {
            return false;
        }

        return (weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED);
    }

    /**
     * Needs both the inline EOS flag and an armed inlineNotifShown. It does not reset the flag;
     * onShowInlineNotif does that.
     */
    public void showInlineNotifIfPossible() {
        if (eosConfig.isInlineNotificationEnabled() && inlineNotifShown.get()) {
            new WeeklyChallengeInlineNotifPresenter(this).show(inlineNotifViewModel);
        }
    }

    public void onShowInlineNotif() {
        // Once the flag is cleared, shouldShowInlineNotif is false again, so
        // updateGoalProgressNotif can arm the next notification.
        inlineNotifShown.set(false);
    }

    /**
     * Opt into the Weekly Challenge system
     */
    public void optIn(final RemoteServiceCallback<Boolean> callback) {
        // The caller gets isOptedIn(), read again from challengeManager, instead of the status
        // value returned by the call.
        challengeManager.optInWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onComplete(int remoteServiceRequest, ChallengeOptInStatus value) {
                callback.onComplete(remoteServiceRequest, isOptedIn());
            }

            @Override
            public void onPostExecute(int remoteServiceRequest, int successCount, int failureCount, boolean isLast, boolean wasOnUiThread, ChallengeOptInStatus value) {
                callback.onPostExecute(remoteServiceRequest, successCount, failureCount, isLast, wasOnUiThread, isOptedIn());
            }

            @Override
            public void onError(int remoteServiceRequest, RemoteServiceErrorCode errorCode, String errorMessage) {
                callback.onError(remoteServiceRequest, errorCode, errorMessage);
            }
        });
    }

    /**
     * Opt out of the Weekly challenge system
     */
    public void optOut(@Nullable final RemoteServiceCallback<Boolean> callback) {
        // The callback is optional; when present, it gets the same mapping as optIn.
        challengeManager.optOutWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onComplete(int remoteServiceRequest, ChallengeOptInStatus value) {
                if (callback != null) {
                    callback.onComplete(remoteServiceRequest, isOptedIn());
                }
            }

            @Override
            public void onPostExecute(int remoteServiceRequest, int successCount, int failureCount, boolean isLast, boolean wasOnUiThread, ChallengeOptInStatus value) {
                if (callback != null) {
                    callback.onPostExecute(remoteServiceRequest, successCount, failureCount, isLast, wasOnUiThread, isOptedIn());
                }
            }

            @Override
            public void onError(int remoteServiceRequest, RemoteServiceErrorCode errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(remoteServiceRequest, errorCode, errorMessage);
                }
            }
        });
    }

    public boolean isOptedIn() {
        // Any status other than OUT counts as opted in, including a null status.
        return challengeManager.getOptInStatusForChallengeType(ChallengeType.WEEKLY) != ChallengeOptInStatus.OUT;
    }

    //region Surfaces

    public boolean shouldShowCloseButtonOnGamelistCell() {
        // The close button appears only on a challenge that passes the surfacing checks and has
        // been completed (NEWLY_COMPLETED or COMPLETED).
        if (!genericUISurfacingChecks("Close Button", "Not showing close button:")) { return false; }
        ChallengeState challengeState = weeklyChallenge.getState();
        return (challengeState == ChallengeState.COMPLETED || challengeState == ChallengeState.NEWLY_COMPLETED);
    }

    public void markCurrentChallengeHidden() {
        // Once hidden, the challenge fails genericUISurfacingChecks, and the refresh that follows
        // dispatches WEEKLY_CHALLENGE_MODIFIED so listeners update.
        challengeManager.setIsHidden(weeklyChallenge, true);
        updateWeeklyChallenge();
    }

    /**
     * Checked on APP_ON_GAMESLIST to decide whether to queue the completion dialog.
     */
    private boolean shouldShowCompletionDialog() {
        if (!genericUISurfacingChecks("Completion Dialog", "Not showing Completion Dialog:")) { return false; }
        return weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED;
    }

    public boolean shouldShowInlineNotif() {
        // True only while a notification is armed and the user has not opted out.
        return inlineNotifShown.get() && isOptedIn();
    }

    public boolean shouldShowGamelistCell() {
        if (!genericUISurfacingChecks("Gamelist Cell", "Not showing gamelist cell")) {
            return false;
        }

        // Nothing stops us. If the challenge is not null and is valid, we should show a cell
        return true;
    }
    //endregion

    /**
     * Should the Weekly Challenge switch appear in settings
     */
    public boolean shouldShowSettingsSwitch() {
        // Needs both the weekly flag and the settings opt-out flag; it does not matter whether a
        // challenge is loaded.
        if (!eosConfig.isWeeklyChallengeEnabled()) {
            return false;
        }

        if (!eosConfig.isSettingsOptOutEnabled()) {
            return false;
        }

        return true;
    }

    //region Popup Manager
    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public void onShowPopup(String popupKey, Context context) {
        // Dialogs need an Activity; for any other context, or null, nothing is shown.
        if (context != null && context instanceof Activity) {
            showDialog((Activity) context, true);
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String string, boolean gameInProgress) {
        // Answers MAY_WANT_TO_SHOW without checking surfaces when the goal presenter factory was not supplied.
        if (goalPresenterFactory == null) {
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }

        // Otherwise, the answer depends only on whether the prestitial should show now.
        return (shouldShowPrestitial(gameInProgress)) ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        // Reads a static flag on the dialog presenter, not any state of this manager.
        return WeeklyChallengeDialogPresenter.isShowingDialog();
    }

    private boolean shouldShowPrestitial(boolean gameInProgress) {
        if (!genericUISurfacingChecks("Prestitial", "Not showing prestitial:")) {
            return false;
        }

        ChallengeState challengeState = weeklyChallenge.getState();

        // An intro (NEW) is held back while a game is in progress; a fresh completion
        // (NEWLY_COMPLETED) shows even during a game.
        return ((challengeState == ChallengeState.NEW && !gameInProgress)
                || (challengeState == ChallengeState.NEWLY_COMPLETED));
    }

    private void registerWithPopupManager() {
        popupManager.registerPopupQuery("WeeklyChallenge", this);
    }
    //endregion

    /**
     * refresh the current weekly challenge from the challenge manager and dispatch an update event
     * should be called whenever something changed
     */
    public synchronized void updateWeeklyChallenge() {
        // The synchronized method only schedules the work; the deferred body runs later on the
        // executor thread, after the lock is released.
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                ChallengeController challenge = challengeManager.getActiveWeeklyChallenge();
                // A challenge that WeeklyChallengeUtils does not accept is treated as if there
                // were none.
                challenge = WeeklyChallengeUtils.isWeeklyChallengeValid(challenge) ? challenge : null;
                // If there is no cached challenge and no new one, no event is dispatched.
                if (!(weeklyChallenge != null || challenge != null)) {
                    // Bail if we have no weekly challenge and there has never been a weekly challenge.
                    return Observable.just(false);
                }

                Event.Type eventType;
                if (challenge == null) {
                    // User recently ended a challenge
                    eventType = Event.Type.WEEKLY_CHALLENGE_MODIFIED;
                } else if (weeklyChallenge != null && weeklyChallenge.getChallengeId() == challenge.getChallengeId()) {
                    // Challenge just updated, but is still the same challenge
                    eventType = Event.Type.WEEKLY_CHALLENGE_MODIFIED;
                } else {
                    // User recently opted in, or joined a new challenge
                    eventType = Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED;
                }

                // So we can cache the previous goal(s) for comparison after updating the current challenge
                List<ChallengeGoalController> prevGoals = (weeklyChallenge != null) ? weeklyChallenge.getGoals() : null;
                // The old goal list is kept just above, so it can still be compared after the
                // cached challenge is replaced.
                weeklyChallenge = challenge;
                List<ChallengeGoalController> currGoals = (weeklyChallenge != null) ? weeklyChallenge.getGoals() : null;

                // Goal status may have changed. Update the inline notif if so
                if (prevGoals != null && currGoals != null && eventType != Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED) {
                    updateGoalProgressNotif(prevGoals, currGoals);
                }
                eventBus.dispatchEvent(new Event(eventType));
                return Observable.just(true);
            }
        }).subscribeOn(W2Schedulers.executorScheduler()).subscribe();
    }

    private void updateGoalProgressNotif(List<ChallengeGoalController> prevGoals,
                                         List<ChallengeGoalController> currGoals) {
        // Bail we've already set the inline notification for this session.
        if (shouldShowInlineNotif()) return;

        // Bail if the goal list doesn't match the previous goal list.
        if (currGoals.size() != prevGoals.size()) return;

        // Logic:
        //
        // For each goal:
        //   1. If goal was just completed, send that notification.
        //   2. Else, if goal is cumulative:
        //     3. If progress reached the next inline percentile step (ex. >= 50%) and is less than 100%:
        //       4. Send notification.

        for (int i = 0; i < currGoals.size(); ++i) {
            boolean isCumulative = (currGoals.get(i).getType() == ChallengeGoalType.POINTS) &&
                    !currGoals.get(i).hasSubtype();
            long lastProgress = prevGoals.get(i).getCurrentProgress();
            long currProgress = currGoals.get(i).getCurrentProgress();
            long targetProgress = currGoals.get(i).getTargetProgress();
            // Completion check: with a target of 10, a previous value of 8 and a current value of
            // 10, the flag is armed and the view model is built without a ratio. Each loop
            // iteration overwrites the flag.
            inlineNotifShown.set(lastProgress < targetProgress && currProgress >= targetProgress);
            if (inlineNotifShown.get()) {
                inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(
                        weeklyChallenge, badgeEOSConfig.isFeatureEnabled(), shouldShowAds);
                return;
            } else if (isCumulative) {
                // Worked example with percentile 0.25 and target 100: a previous value of 30 gives
                // floor(0.3 / 0.25) = 1, so the next step is (1 + 1) × 0.25 = 0.5. A current value
                // of 55 (ratio 0.55) arms the flag; 45 does not.
                float ratio = currProgress / (float) targetProgress;
                float percentile = eosConfig.getInlinePercentile();
                double floor = Math.floor((lastProgress / (float) targetProgress) / percentile);
                // The ratio < 1 bound leaves 100% to the completion branch, and the loop stops at
                // the first goal that arms the flag.
                inlineNotifShown.set(ratio >= (floor + 1) * percentile && ratio < 1);
                if (inlineNotifShown.get()) {
                    inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(
                            weeklyChallenge, badgeEOSConfig.isFeatureEnabled(), shouldShowAds, ratio);
                    return;
                }
            }
        }
    }

    // returns our state back to nothing
    private void clearState() {
        // The event bus and popup registrations stay in place; only the cached challenge and the
        // update subscription are released.
        weeklyChallenge = null;
        if (controllerSubscription != null) {
            controllerSubscription.unsubscribe();
        }
        initialized = false;
    }

    /**
     * Shared checks for every surface: the EOS flag is on, and a challenge exists that has at
     * least one goal, is active and is not hidden. Only when all of these hold can callers
     * dereference weeklyChallenge and its first goal.
     */
    protected boolean genericUISurfacingChecks(String uiSurface, String errorMessage) {
        if (!eosConfig.isWeeklyChallengeEnabled()) {
            return false;
        }

        if (weeklyChallenge == null) {
            return false;
        }

        if (weeklyChallenge.getGoals().size() < 1) {
            return false;
        }

        if (!weeklyChallenge.isActive()) {
            return false;
        }

        if (weeklyChallenge.isHidden()) {
            return false;
        }

        return true;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only gamelist loads are handled; any other event type is ignored.
        switch (event.getEventType()) {
            case APP_ON_GAMESLIST:
                if (shouldShowCompletionDialog()) {
                    // The completion dialog waits until PopupManager has shown any other pending
                    // popups.
                    popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                        @Override
                        public String getDebugName() {
                            return "Weekly Challenge Completion";
                        }

                        @Override
                        public void onShow() {
                            // The current activity is looked up when the dialog is shown, not when
                            // it is queued; showDialog returns early if it is null or finishing.
                            showDialog(Words2Application.getInstance().getCurrentActivity(), true);
                        }
                    });
                }
                break;
        }
    }
}

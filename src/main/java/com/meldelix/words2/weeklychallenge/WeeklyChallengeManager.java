/*
 * Keeps the player's current weekly challenge in step with the challenge repository and tells the
 * rest of the app when it changes. initialize reads its switches from the "wwf2_weekly_challenge"
 * EOS optimization and, when enabled, registers for bus events and popup queries. Database changes
 * run updateWeeklyChallenge, which swaps in the new challenge, compares goal progress against the
 * previous snapshot to decide on an inline notification, and dispatches a new or modified event. A
 * submitted move sets zoomPending, and server acceptance posts a main-looper timeout that
 * refetches challenges unless a zoom update cancels it first. reset, used on logout and when no
 * optimization exists, clears all of this and deregisters from the bus.
 */
package com.meldelix.words2.weeklychallenge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.ChallengeZoomEvent;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager.QueryState;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.events.ForcePrestitialEvent;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeInlineNotifViewModel;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * One shared instance acts as both bus handler and popup receiver, so popup queries and event
 * handling read the same weeklyChallenge field.
 */
@Singleton
public class WeeklyChallengeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver, WeeklyChallengeConstants {
    /**
     * Registered only after initialize finds the feature enabled; EOS_ASSIGN_SUCCEEDED is
     * registered on its own when the optimization is missing.
     */
    private static final Event.Type[] handledEventTypes = new Event.Type[]{
            Event.Type.CHALLENGE_DATABASE_MODIFIED,
            Event.Type.ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED,
            Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER,
            Event.Type.GAME_MOVE_SUBMITTED
    };

    /// Dependencies
    final ChallengeRepository challengeRepository;
    /**
     * Set after construction through setBadgeManager and may still be null; updateWeeklyChallenge
     * treats null as badges disabled.
     */
    W2BadgeManager badgeManager;
    private final EOSManager eosManager;
    final EventBus eventBus;
    private final Words2ZTrackHelper trackHelper;
    private final Words2ZoomController zoomController;
    final IFeatureManager featureManager;
    /**
     * Injected flag passed to the dialog presenter and inline notification view models.
     */
    final boolean showAds;
    final W2BadgePresenterFactory badgePresenterFactory;
    /**
     * Passed to the dialog presenter.
     */
    Words2UserCenter userCenter;

    /// Variables
    private boolean enabled;
    /**
     * Read from the optimization; shouldShowSettingsSwitch needs this and isEnabled.
     */
    private boolean optOutSettingsVisible;
    /**
     * Gates showInlineNotifIfPossible; progress is still compared when false, but nothing is
     * shown.
     */
    private boolean progressInlineEnabled;
    /**
     * Milestone step as a fraction of the goal target; the default 0.25 yields notifications at
     * 25%, 50% and 75%.
     */
    private float progressInlinePercentile;
    private Handler handler; ///< Handler used to start zoom timeout runnable
    private Runnable zoomTimeoutRunnable; ///< Runnable to run in case no zoom event is received in a given timeout period.
    /**
     * Set only when initialize succeeds with the feature enabled, so a disabled result lets a
     * later call read the optimization again.
     */
    private boolean initialized;
    /**
     * Set by updateWeeklyChallenge and cleared by onShowInlineNotif; while set, later updates skip
     * the progress comparison so the pending notification is not replaced.
     */
    private final AtomicBoolean inlineNotifPending = new AtomicBoolean(false);
    /**
     * Data for the pending inline notification, rebuilt each time a new notification becomes
     * pending.
     */
    private WeeklyChallengeInlineNotifViewModel inlineNotifViewModel;
    AtomicBoolean zoomPending = new AtomicBoolean(false); ///< Set when a move is submitted, cleared once the zoom update arrives or times out
    /**
     * Key used both to register with PopupManager and to answer its queries.
     */
    public final String popupKey = "WeeklyChallenge";
    /**
     * The last valid active challenge, or null; only updateWeeklyChallenge and reset change it.
     */
    ChallengeController weeklyChallenge;

    /// Model
    WeeklyChallengeGoalPresenterFactory goalPresenterFactory;

    /**
     * Only stores dependencies and builds the timeout machinery; configuration is read later by
     * initialize.
     */
    @Inject
    public WeeklyChallengeManager(ChallengeRepository challengeRepository,
                                  EOSManager eosManager,
                                  EventBus eventBus,
                                  Words2ZTrackHelper trackHelper,
                                  Words2ZoomController zoomController,
                                  IFeatureManager featureManager,
                                  W2BadgePresenterFactory badgePresenterFactory,
                                  Words2UserCenter userCenter,
                                  @Named("should_show_ads") boolean showAds) {
        this.challengeRepository = challengeRepository;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        this.zoomController = zoomController;
        this.featureManager = featureManager;
        this.showAds = showAds;
        this.badgePresenterFactory = badgePresenterFactory;
        this.userCenter = userCenter;

        // Bound to the main looper, so the timeout runs on the UI thread whatever thread posts it.
        this.handler = new Handler(Looper.getMainLooper());
        this.zoomTimeoutRunnable = new Runnable() {
            @Override
            public final void run() {
                // Cleared first so the next GAME_MOVE_ACCEPTED_BY_SERVER only arms a timer after a
                // fresh GAME_MOVE_SUBMITTED.
                zoomPending.set(false);
                // Zoom update did not arrive in time: fetch challenges unless recovery is switched off
                if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
                    // Counted as a zoom failure before the repository is asked to fetch challenges
                    // directly.
                    trackHelper.countWeeklyChallengeZoomFailure();
                    WeeklyChallengeManager.this.challengeRepository.fetchChallenges();
                }
            }
        };
    }

    /**
     * Also handed to WeeklyChallengeUtils so its static checks use the same badge manager.
     */
    public void setBadgeManager(W2BadgeManager badgeManager) {
        this.badgeManager = badgeManager;
        WeeklyChallengeUtils.setBadgeManager(badgeManager);
    }

    /**
     * Must be set before showDialog, which otherwise reports an exception and shows nothing.
     */
    public void setWeeklyChallengeGoalPresenterFactory(WeeklyChallengeGoalPresenterFactory factory) {
        this.goalPresenterFactory = factory;
    }

    /**
     * Synchronized with onLogout and updateWeeklyChallenge so configuration and registration do
     * not interleave. Variables fall back to false and 0.25 when absent.
     */
    public synchronized void initialize() {
        if (!initialized) {
            Optimization optimization = this.eosManager.getOptimization("wwf2_weekly_challenge");
            if(optimization != null) {
                this.enabled = optimization.getVariable("wc_enabled", false);
                this.optOutSettingsVisible = optimization.getVariable("wc_opt_out_settings_visible", false);
                this.progressInlineEnabled = optimization.getVariable("wc_progress_inline_enabled", false);
                this.progressInlinePercentile = optimization.getVariable("wc_progress_inline_percentile", .25f);
                // With the feature disabled nothing is registered and initialized stays false. The
                // first updateWeeklyChallenge runs before bus registration, so that initial
                // refresh comes from this call, not from an event.
                if(this.isEnabled()) {
                    challengeRepository.initialize();
                    updateWeeklyChallenge();
                    eventBus.registerEvent(this.handledEventTypes, this);
                    PopupManager.getInstance().registerPopupQuery(this.popupKey, this);
                    this.initialized = true;
                }
            } else { // Optimization was null so reset data and wait for the EOS assignment.
                // reset removes every bus registration for this handler, so EOS_ASSIGN_SUCCEEDED
                // is registered again afterwards to rerun initialize once an assignment arrives.
                reset();
                this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
            }
        }
    }

    /**
     * After this, initialize must run again before the challenge is tracked.
     */
    public synchronized void onLogout() {
        reset();
    }

    /**
     * Runs for whichever event types are currently registered for this handler.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case CHALLENGE_DATABASE_MODIFIED:
                updateWeeklyChallenge();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
            case ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED:
                if (event instanceof ChallengeZoomEvent) {
                    ChallengeZoomEvent zoomEvent = ((ChallengeZoomEvent) event);
                    // The update arrived, so the pending flag and any queued timeout are cleared
                    // before the repository applies the payload.
                    this.zoomPending.set(false);
                    this.handler.removeCallbacks(this.zoomTimeoutRunnable);
                    this.challengeRepository.handleZoomEvent(zoomEvent.getParamObject());
                } else {
                    // An event of the wrong class is reported as a caught exception and otherwise
                    // ignored.
                    WFApplication.getInstance().caughtException(new Exception("Programmer error: Dispatched a ZOOM_CLIENT_CHALLENGE_UPDATE_RECEIVED event that was not a ChallengeZoomEvent"));
                }
                break;
            case GAME_MOVE_SUBMITTED:
                // Only marks the move; the timeout starts once the server accepts it.
                this.zoomPending.set(true);
                break;
            case GAME_MOVE_ACCEPTED_BY_SERVER:
                // If a zoom update is pending for the submitted move
                if (this.zoomPending.get()) {
                    // Remove callbacks in queue currently if any
                    this.handler.removeCallbacks(this.zoomTimeoutRunnable);

                    // In case recovery feature is disabled, let zoomPending change value post move submitted
                    // and don't bother queueing timeout runnable
                    if (!this.featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
                        // When zoomController reports available, the wait is the configured zoom
                        // timeout; otherwise the configured delay, after which the runnable
                        // fetches challenges.
                        this.handler.postDelayed(this.zoomTimeoutRunnable,
                                this.zoomController.isAvailable()
                                        ? Words2Config.getWeeklyChallengeZoomTimeout()
                                        : Words2Config.getWeeklyChallengeZoomDelay());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null until a valid active challenge is found, and again after reset.
     */
    @Nullable
    public ChallengeController getWeeklyChallenge() {
        return this.weeklyChallenge;
    }

    @Nullable
    public ChallengeGoalController getGoal() {
        // Exposes only the first goal of the challenge.
        return this.weeklyChallenge != null ? this.weeklyChallenge.getGoals().get(0) : null;
    }

    /**
     * Does nothing for a null or finishing activity or when WeeklyChallengeUtils rejects the
     * current challenge.
     */
    public void showDialog(@Nullable Activity activity) {
        if (activity != null && !activity.isFinishing() &&
            WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallenge)) {

            // Reported with the current thread's stack trace instead of showing a dialog.
            if (this.goalPresenterFactory == null) {
                String errorString = "ERROR: WeeklyChallengeGoalPresenterFactory is unexpectedly null" + "\n"
                        + Utils.getStackTraceString("WeeklyChallengeManager", Thread.currentThread());
                Words2Application.getInstance().caughtException(new Exception(errorString));
            } else {
                // Dialog creation and the state change below run on the UI thread.
                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public void run() {
                        // PROGRESS unless the state is NEW, which gives WELCOME, or COMPLETED or
                        // NEWLY_COMPLETED, which give COMPLETION.
                        WeeklyChallengeConstants.DIALOG_TAXONOMY dialogTaxonomy = WeeklyChallengeConstants.DIALOG_TAXONOMY.PROGRESS;
                        switch (WeeklyChallengeManager.this.weeklyChallenge.getState()) {
                            case NEW:
                                dialogTaxonomy = WeeklyChallengeConstants.DIALOG_TAXONOMY.WELCOME;
                                break;
                            case COMPLETED:
                            case NEWLY_COMPLETED:
                                dialogTaxonomy = WeeklyChallengeConstants.DIALOG_TAXONOMY.COMPLETION;
                                break;
                            default:
                                break;
                        }

                        // The activity is cast to Words2UXBaseActivity for the navigators, so
                        // callers must pass that type.
                        WeeklyChallengeDialogPresenter dialogPresenter = new WeeklyChallengeDialogPresenter(
                                dialogTaxonomy, Words2ZTrackHelper.getInstance(), WeeklyChallengeManager.this, goalPresenterFactory, badgePresenterFactory,
                                new W2BadgeCaseNavigator((Words2UXBaseActivity)activity),
                                new SettingsNavigator((Words2UXBaseActivity)activity), userCenter, eventBus, showAds, badgeManager);
                        // State only advances when the presenter reports the dialog shown: NEW
                        // becomes IN_PROGRESS and NEWLY_COMPLETED becomes COMPLETED, so onQuery
                        // stops asking for the popup.
                        if (dialogPresenter.show(activity)) {
                            // Depending on what the dialog presenter decides to create, set state appropriately so next time
                            // it's shown, it can show a different dialog if necessary
                            if(WeeklyChallengeManager.this.weeklyChallenge.getState() == ChallengeState.NEW) {
                                WeeklyChallengeManager.this.challengeRepository.setState(WeeklyChallengeManager.this.weeklyChallenge, ChallengeState.IN_PROGRESS);
                            } else if(WeeklyChallengeManager.this.weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                                WeeklyChallengeManager.this.challengeRepository.setState(WeeklyChallengeManager.this.weeklyChallenge, ChallengeState.COMPLETED);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Uses the view model built by the most recent updateWeeklyChallenge that set the pending
     * flag.
     */
    public void showInlineNotifIfPossible() {
        if (this.progressInlineEnabled && this.inlineNotifPending.get()) {
            new WeeklyChallengeInlineNotifPresenter(this).show(this.inlineNotifViewModel);
        }
    }

    /**
     * Clearing the flag lets later updates compare progress and raise a new notification.
     */
    public void onShowInlineNotif() {
        this.inlineNotifPending.set(false);
    }

    /**
     * The status returned by the repository is ignored; the callback receives isOptedIn read when
     * each callback fires. Unlike optOut, callback is used without a null check.
     */
    public void optIn(final RemoteServiceCallback<Boolean> callback) {
        challengeRepository.optInWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorDescription) {
                callback.onError(requestId, errorCode, errorDescription);
            }

            @Override
            public void onPostExecute(int requestId, int total, int amt, boolean isLastPost, boolean isCachePost, ChallengeOptInStatus unused) {
                callback.onPostExecute(requestId, total, amt, isLastPost, isCachePost, isOptedIn());
            }

            @Override
            public void onComplete(int requestId, ChallengeOptInStatus unused) {
                callback.onComplete(requestId, isOptedIn());
            }
        });
    }

    /**
     * A null callback is accepted; the repository call still runs.
     */
    public void optOut(final RemoteServiceCallback<Boolean> callback) {
        challengeRepository.optOutWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorDescription) {
                if (callback != null) {
                    callback.onError(requestId, errorCode, errorDescription);
                }
            }

            @Override
            public void onPostExecute(int requestId, int total, int amt, boolean isLastPost, boolean isCachePost, ChallengeOptInStatus unused) {
                if (callback != null) {
                    callback.onPostExecute(requestId, total, amt, isLastPost, isCachePost, isOptedIn());
                }
            }

            @Override
            public void onComplete(int requestId, ChallengeOptInStatus unused) {
                if (callback != null) {
                    callback.onComplete(requestId, isOptedIn());
                }
            }
        });
    }

    /**
     * Any status other than OUT counts as opted in.
     */
    public boolean isOptedIn() {
        return this.challengeRepository.getOptInStatusForChallengeType(ChallengeType.WEEKLY) != ChallengeOptInStatus.OUT;
    }

    /**
     * True only for a showable challenge in COMPLETED or NEWLY_COMPLETED.
     */
    public boolean shouldShowCloseButtonOnGamelistCell() {
        boolean shouldShow = false;
        if(canShowChallenge()) {
            ChallengeState state = this.weeklyChallenge.getState();
            shouldShow = state == ChallengeState.COMPLETED
                    || state == ChallengeState.NEWLY_COMPLETED;
        }
        return shouldShow;
    }

    /**
     * Hides the challenge, then refreshes so listeners get an event and canShowChallenge sees the
     * hidden flag.
     */
    public void markCurrentChallengeHidden() {
        challengeRepository.setIsHidden(weeklyChallenge, true);
        updateWeeklyChallenge();
    }

    /**
     * Always false.
     */
    public boolean shouldShowGameboardToaster() {
        return false;
    }

    /**
     * A showable challenge completed but not yet acknowledged by the completion dialog.
     */
    public boolean shouldShowCompletionDialog() {
        return canShowChallenge() && this.weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED;
    }

    /**
     * Reflects the pending flag alone, without the progressInlineEnabled check used by
     * showInlineNotifIfPossible.
     */
    public boolean shouldShowInlineNotif() {
        return this.inlineNotifPending.get();
    }

    public boolean shouldShowGamelistCell() {
        return canShowChallenge();
    }

    /**
     * Both conditions come from the optimization.
     */
    public boolean shouldShowSettingsSwitch() {
        return this.isEnabled() && this.optOutSettingsVisible;
    }

    /**
     * Non-activity contexts are ignored.
     */
    @Override
    public void onShowPopup(Context context) {
        if (context != null && context instanceof Activity) {
            showDialog((Activity)context);
        }
    }

    /**
     * Wants to show only for NEW or NEWLY_COMPLETED, the two states showDialog moves on once its
     * dialog is shown.
     */
    @Override
    public void onQuery(PopupManager.PopupCallback<QueryState> popupCallback) {
        boolean shouldShow = false;
        if (canShowChallenge()) {
            ChallengeState state = this.weeklyChallenge.getState();
            shouldShow = state == ChallengeState.NEW || state == ChallengeState.NEWLY_COMPLETED;
        }
        popupCallback.onQueryComplete(this.popupKey, shouldShow ?
                QueryState.WANT_TO_SHOW :
                QueryState.DOESNT_WANT_TO_SHOW);
    }

    /**
     * Delegates to the dialog presenter's static showing flag.
     */
    @Override
    public boolean isShowingPopup() {
        return WeeklyChallengeDialogPresenter.isShowingDialog();
    }

    /**
     * Runs at initialize, on CHALLENGE_DATABASE_MODIFIED and after hiding; the notification flag
     * and view model are updated before listeners are told.
     */
    public synchronized void updateWeeklyChallenge() {
        ChallengeController activeChallenge = this.challengeRepository.getActiveWeeklyChallenge();
        if (!WeeklyChallengeUtils.isWeeklyChallengeValid(activeChallenge)) { // Invalid challenges are ignored
            activeChallenge = null;
        }

        // Nothing is dispatched when there was no challenge before and none now.
        if(this.weeklyChallenge != null || activeChallenge != null) {
            Event.Type eventType;
            List<ChallengeGoalController> prevGoals = null;
            List<ChallengeGoalController> currentGoals = null;
            // A different challenge id, or a first challenge, gives NEW_WEEKLY_CHALLENGE_RECEIVED;
            // same id or losing the challenge gives WEEKLY_CHALLENGE_MODIFIED.
            if(activeChallenge != null && (this.weeklyChallenge == null || this.weeklyChallenge.getChallengeId() != activeChallenge.getChallengeId())) {
                eventType = Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED;
            } else {
                eventType = Event.Type.WEEKLY_CHALLENGE_MODIFIED;
            }

            if(this.weeklyChallenge != null) {
                prevGoals = this.weeklyChallenge.getGoals();
            }

            this.weeklyChallenge = activeChallenge;

            if(this.weeklyChallenge != null) {
                currentGoals = this.weeklyChallenge.getGoals();
            }

            // Only notify about progress if prior challenge exists, current one exists and event isn't a weekly challenge start event
            if(null != prevGoals && null != currentGoals
                    && eventType != Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED
                    && !shouldShowInlineNotif()) {
                // Goals are paired by index between the old and new snapshot.
                for (int i = 0; i < currentGoals.size(); ++i) {
                    boolean isGoalPointsTypeWithOutHighValuePointsSubtype = currentGoals.get(i).getType() == ChallengeGoalType.POINTS &&
                            !currentGoals.get(i).hasSubtype();

                    long prevProgress = prevGoals.get(i).getCurrentProgress();
                    long currentProgress = currentGoals.get(i).getCurrentProgress();
                    long targetProgress = currentGoals.get(i).getTargetProgress();
                    // Example: target 100, previous 90, current 105 gives true; previous 100 gives
                    // false because it was already complete.
                    boolean completedNow = prevProgress < targetProgress && currentProgress >= targetProgress;
                    // Each goal overwrites the flag, and the loop stops at the first goal that
                    // sets it.
                    this.inlineNotifPending.set(completedNow);

                    if (this.inlineNotifPending.get()) {
                        this.inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(
                                this.weeklyChallenge,
                                this.badgeManager != null ? this.badgeManager.isFeatureEnabled() : false,
                                this.badgePresenterFactory,
                                this.showAds);
                        break;
                    }

                    // Milestone checks only for POINTS goals without a subtype.
                    if(isGoalPointsTypeWithOutHighValuePointsSubtype) {
                        float prev = (float)prevProgress/targetProgress;
                        float current = (float)currentProgress/targetProgress;

                        // Example with percentile 0.25 and target 400: previous 120 is 0.3,
                        // floor(0.3/0.25)=1, so next is 0.5; current 220 is 0.55, which reaches
                        // 0.5 and is below 1, so the notification becomes pending.
                        double next;

                        // Next percentile milestone after the previous progress; at most one
                        // notification is shown per update however far the progress went.
                        next = (Math.floor(prev/this.progressInlinePercentile) + 1) * this.progressInlinePercentile;

                        // Notify only when the next milestone is reached and the goal isn't complete yet.
                        this.inlineNotifPending.set(current >= next && current < 1.0f);

                        if (this.inlineNotifPending.get()) {
                            this.inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(
                                    this.weeklyChallenge,
                                    this.badgeManager != null ? this.badgeManager.isFeatureEnabled() : false,
                                    this.badgePresenterFactory,
                                    this.showAds,
                                    current);
                            break;
                        }
                    }
                }
            }

            // Force the prestitial when the current challenge is NEW
            if(canShowChallenge() && this.weeklyChallenge.getState() == ChallengeState.NEW) {
                // Dispatched on every update while the challenge stays NEW.
                this.eventBus.dispatchEvent(new ForcePrestitialEvent(ForcePrestitialEvent.PRESITIAL_TYPE.WEEKLY_CHALLENGE));
            }

            // Sent last so listeners read the new challenge and notification state.
            this.eventBus.dispatchEvent(new Event(eventType));
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Restores the same defaults initialize uses when variables are missing.
     */
    private void reset() {
        this.weeklyChallenge = null;
        this.enabled = false;
        this.progressInlinePercentile = .25f;
        this.optOutSettingsVisible = false;
        this.progressInlineEnabled = false;
        // Removes every event registration for this handler, including EOS_ASSIGN_SUCCEEDED.
        this.eventBus.deregisterHandler(this);
        this.initialized = false;
        // Cancels any queued timeout so no fetch happens after reset.
        this.handler.removeCallbacks(this.zoomTimeoutRunnable);
        this.zoomPending.set(false);
    }

    /**
     * Requires the feature enabled, a challenge with at least one goal that is active and not
     * hidden, and the player opted in.
     */
    private boolean canShowChallenge() {
        return  isEnabled()
                && this.weeklyChallenge != null
                && this.weeklyChallenge.getGoals().size() > 0
                && this.weeklyChallenge.isActive()
                && !this.weeklyChallenge.isHidden()
                && isOptedIn();
    }
}

/*
 * Runs the Words Live prize-multiplier event challenge on top of the shared event challenge
 * manager. Each time the EOS optimization named "words_live_prize_multiplier" emits, it reloads
 * the multiplier config and calls initialize(). It keeps the latest expired challenge so that one
 * whose live game is still ahead can be offered as pending, and it promotes newly completed goals
 * to completed. On challenge updates it may post a progress inline notification to the UI thread,
 * and two atomic flags decide when a reward dialog is queued through the popup manager. It also
 * builds a JSON payload describing the feature state, the earned multiplier and the current
 * challenge goals.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.InvalidEventChallengeDataException;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogData;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogNavigatorFactory;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierInlineNotif;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.exceptions.Exceptions;

/**
 * Single injected instance bound to ChallengeType.LIVE_REWARD_MULTIPLIER, which the superclass
 * stores as challengeType and which is used for the repository queries below.
 */
@Singleton
public class MultiplierEventChallengeManager extends EventChallengeManager<MultiplierEventChallengeController> implements Words2AnalyticsConstants, WordsLiveConstants {

    /**
     * Most recent expired challenge of this type, or null. Written only by the synchronized
     * updateLatestChallenge; getCurrentOrPendingChallenge returns it when there is no unexpired
     * active challenge and its live game is still in the future.
     */
    private MultiplierEventChallengeController latestChallenge;

    private final WordsLiveManager wordsLiveManager;
    private final WordsLivePrizeMultiplierEOSConfig prizeMultiplierEosConfig;
    private final EOSManager eosManager;
    private final MultiplierEventChallengeTaxonomyHelper taxonomyHelper2;
    private final WordsLiveNavigatorFactory wordsLiveNavigatorFactory;
    /**
     * Navigator for the multiplier-specific reward dialog, used in place of the superclass's
     * EventRewardDialogNavigatorFactory when presentRewardDialog shows the dialog.
     */
    private MultiplierEventChallengeRewardDialogNavigatorFactory rewardDialogNavigatorFactory2;
    private static String rewardDialogDebugName;
    /**
     * True from the moment a dialog is queued with the popup manager until its onShow runs, so
     * repeated requests in between do not queue a second dialog.
     */
    private AtomicBoolean rewardDialogPresenting = new AtomicBoolean(false);
    /**
     * Set when a reward dialog was requested while UI could not be shown;
     * tryToDisplayPendingRewardDialog consumes it later.
     */
    private AtomicBoolean rewardDialogPending = new AtomicBoolean(false);

    // The debug name is only set while the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/domain/MultiplierEventChallengeManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/eventchallenge/domain/MultiplierEventChallengeManager;-><clinit>()V");
            initRewardDialogDebugName();
            startTimeStats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/domain/MultiplierEventChallengeManager;-><clinit>()V");
        }
    }

    /**
     * Builds "MultiplierEventChallengeManager Reward Dialog" from the simple class name; this is
     * the value the popup container reports from getDebugName.
     */
    static void initRewardDialogDebugName() {
        rewardDialogDebugName = MultiplierEventChallengeManager.class.getSimpleName() + " Reward Dialog";
    }

    /**
     * Hands every shared dependency plus LIVE_REWARD_MULTIPLIER to the superclass, stores the
     * multiplier-specific ones, and only then starts listening to EOS. That order matters, because
     * the listener's callback reads prizeMultiplierEosConfig.
     */
    @Inject
    public MultiplierEventChallengeManager(final Words2Application application,
                                           final ChallengeRepository challengeRepository,
                                           final Words2ZoomController words2ZoomController,
                                           final EconomyManager economyManager,
                                           final EconomyEOSConfig economyEosConfig,
                                           final EventChallengeConfig eventChallengeConfig,
                                           final ImageLoaderManager imageLoaderManager,
                                           final ExceptionLogger exceptionLogger,
                                           final EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                           final EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                           final ChallengeManager challengeManager,
                                           final EventBus eventBus,
                                           final EventChallengeTaxonomyHelper taxonomyHelper,
                                           final PopupManager popupManager,
                                           final Words2UserCenter userCenter,
                                           final ServerTimeProvider serverTimeProvider,
                                           final InventoryManager inventoryManager,
                                           final WordsLiveManager wordsLiveManager,
                                           final WordsLivePrizeMultiplierEOSConfig prizeMultiplierEOSConfig,
                                           final EOSManager eosManager,
                                           final MultiplierEventChallengeTaxonomyHelper taxonomyHelper2,
                                           final WordsLiveNavigatorFactory wordsLiveNavigatorFactory,
                                           final MultiplierEventChallengeRewardDialogNavigatorFactory rewardDialogNavigatorFactory2) {
        super(application, challengeRepository, words2ZoomController, economyManager, economyEosConfig, eventChallengeConfig, imageLoaderManager, exceptionLogger, webViewNavigatorFactory, rewardDialogNavigatorFactory, challengeManager, eventBus, taxonomyHelper, popupManager, userCenter, serverTimeProvider, inventoryManager, ChallengeType.LIVE_REWARD_MULTIPLIER);

        this.wordsLiveManager = wordsLiveManager;
        this.prizeMultiplierEosConfig = prizeMultiplierEOSConfig;
        this.eosManager = eosManager;
        this.taxonomyHelper2 = taxonomyHelper2;
        this.wordsLiveNavigatorFactory = wordsLiveNavigatorFactory;
        this.rewardDialogNavigatorFactory2 = rewardDialogNavigatorFactory2;

        loadActiveChallenge();
    }

    private void loadActiveChallenge() {
        // Subscribes on the executor scheduler. Every optimization emission reruns initialization,
        // and an error is passed to the exception logger.
        eosManager.getOptimizationObservable("words_live_prize_multiplier")
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onOptimizationChanged, exceptionLogger::caughtException);
    }

    private void onOptimizationChanged(final Optimization optimization) {
        // The multiplier config is refreshed before initialize() so that shouldInitialize and
        // later checks read the new EOS values.
        prizeMultiplierEosConfig.initialize();
        initialize();
    }

    @Override
    public void onPostInitialize() {
        super.onPostInitialize();

        // Start with the latest expired challenge, then follow newly expired ones.
        registerSubscription(challengeRepository.getExpiredChallengeObservable(challengeType)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(this::wrapTypedChallengeController)
                .startWith(loadLatestExpiredChallenge())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::updateLatestChallenge, exceptionLogger::caughtException));
    }

    /**
     * Lets createTypedChallengeController run inside an Rx map. The checked exception is rethrown
     * as an unchecked one, which ends the expired-challenge stream and sends the error to
     * exceptionLogger.
     */
    private MultiplierEventChallengeController wrapTypedChallengeController(@NonNull final ChallengeController controller) {
        try {
            return createTypedChallengeController(controller);
        } catch (InvalidEventChallengeDataException e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    protected MultiplierEventChallengeController createTypedChallengeController(@NonNull final ChallengeController controller) throws InvalidEventChallengeDataException {
        // Every typed controller wraps the generic controller together with the application and
        // the server time provider, which it needs for time-based values such as expiry and the
        // live game timestamp.
        return new MultiplierEventChallengeController(controller, application, serverTimeProvider);
    }

    @Override
    protected void processUpdatedEventChallenge(@NonNull final MultiplierEventChallengeController oldController, @NonNull final MultiplierEventChallengeController updatedController) {
        super.processUpdatedEventChallenge(oldController, updatedController);

        // Any goal the update reports as NEWLY_COMPLETED is stored as COMPLETED, so a later update
        // no longer reports it as newly completed.
        for (ChallengeGoalController goalController : updatedController.getGoals()) {
            if (goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED && goalController.getState() != ChallengeGoalState.COMPLETED) {
                challengeRepository.setGoalState(goalController, ChallengeGoalState.COMPLETED);
            }
        }

        // The inline check is posted to the UI thread because it creates views and reads the
        // current activity.
        UIUtils.runOnUIThread(() -> this.onUpdatedChallengeUi(oldController, updatedController));
    }

    private void onUpdatedChallengeUi(@NonNull final MultiplierEventChallengeController oldController,
                                      @NonNull final MultiplierEventChallengeController updatedController) {
        maybeShowProgressInline(oldController, updatedController);
    }

    private void maybeShowProgressInline(@NonNull final MultiplierEventChallengeController oldController,
                                         @NonNull final MultiplierEventChallengeController updatedController) {
        // Only an incomplete challenge with the EOS progress inline enabled can show one. Both
        // controllers are read at goal index 0, so each must have at least one goal.
        if (!updatedController.isCompleted() && prizeMultiplierEosConfig.isProgressInlineEnabled()) {
            ChallengeGoalController oldGoalController = oldController.getGoals().get(0);
            ChallengeGoalController updatedGoalController = updatedController.getGoals().get(0);

            // The percentage is multiplied by 100 and truncated, so 0.257 becomes 25. Any value
            // below 0.01 truncates to 0 and returns early, which means no "0%" notification is
            // shown.
            int progressAsWholeNumber = (int) (updatedGoalController.getProgressPercentage() * 100);
            if (progressAsWholeNumber == 0) {
                return;
            }

            // A notification shows if either the cooldown since the last one has elapsed or the
            // goal crossed a 25% step between the old and updated controller.
            if (isProgressInlineCooldownOver(updatedController) || hasCrossedProgressMilestone(oldGoalController, updatedGoalController)) {
                displayInlineNotification(application.getString(R.string.words_live_prize_multiplier_inline_title),
                        application.getString(R.string.words_live_prize_multiplier_inline_sub_title, progressAsWholeNumber,
                                updatedController.getMultiplierText(),
                                updatedController.getWordsLiveGameMonthDayText()),
                        null,
                        () -> trackDefaultGoalNotifDisplayed(updatedGoalController),
                        () -> onDefaultGoalNotifTapped(updatedGoalController)
                );
                // The time is saved only after a notification is shown, so the cooldown in
                // isProgressInlineCooldownOver restarts from this display.
                challengeRepository.storeLastProgressNotifTimestamp(updatedController.getChallenge(), serverTimeProvider.getClientServerAdjustedTime());
            }
        }
    }

    private void trackDefaultGoalNotifDisplayed(ChallengeGoalController goalController) {
        taxonomyHelper2.trackProgressInline("viewed", goalController.getCurrentProgress(), goalController.getTargetProgress());
    }

    /**
     * Records the tap, then opens the Words Live screen with default navigator data. The
     * navigation is skipped when no activity is current or the current one is finishing.
     */
    private void onDefaultGoalNotifTapped(ChallengeGoalController goalController) {
        taxonomyHelper2.trackProgressInline("opened", goalController.getCurrentProgress(), goalController.getTargetProgress());

        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            WordsLiveNavigatorData data = WordsLiveNavigatorData.builder().build();
            wordsLiveNavigatorFactory.create(activity).execute(data);
        }
    }

    @Override
    public Words2InlineNotification createInlineNotification(final String title, final String message, final Bitmap bitmap, @Nullable final Runnable onClickCallback, final String logTag, final Set<Integer> queueBeforeTagged) {
        final Words2UXBaseActivity activity = application.getCurrentActivity();
        final MultiplierEventChallengeController challengeController = getCurrentOrPendingChallenge();

        if (activity != null && !activity.isFinishing() && challengeController != null) {
            // Reads the first goal so the close callback can report its progress. This assumes the
            // challenge has at least one goal.
            final ChallengeGoalController goalController = challengeController.getChallenge().getGoals().get(0);

            Words2InlineNotification notif = WordsLivePrizeMultiplierInlineNotif.makeInlineNotif(activity,
                    null, title, message, Words2Config.getInlineNotifShowDuration(),
                    view -> runOnClick(onClickCallback, view),
                    (view) -> trackProgressClosed(goalController, view),
                    challengeController.getMultiplierText());

            // Attaches the superclass's visual listener, as the superclass's own inline
            // notifications do.
            notif.setVisualListener(inlineNotificationVisualListener);

            return notif;
        }

        return null;
    }

    /**
     * A null callback makes a tap do nothing beyond the notification's own handling.
     */
    private static void runOnClick(@Nullable final Runnable onClickCallback, final View view) {
        if (onClickCallback != null) {
            onClickCallback.run();
        }
    }

    private void trackProgressClosed(ChallengeGoalController controller, View view) {
        taxonomyHelper2.trackProgressInline("closed", controller.getCurrentProgress(), controller.getTargetProgress());
    }

    private boolean isProgressInlineCooldownOver(MultiplierEventChallengeController controller) {
        long lastProgressTimestampMillis = challengeRepository.getLastProgressNotifTimestamp(controller.getChallenge());
        int cooldownSeconds = prizeMultiplierEosConfig.getProgressInlineCooldownSeconds();
        // The multiplication by 1000L is done in long arithmetic. For example, 7200 seconds
        // becomes 7,200,000 ms, and 0 or a negative value falls back to 21,600,000 ms.
        long cooldownMillis = cooldownSeconds > 0 ? cooldownSeconds * 1000L : 3600 * 6 * 1000; // use 6 hours if the EOS value is invalid

        // The comparison is strict, so exactly one cooldown after the last display is not yet
        // enough. A challenge whose stored timestamp is 0 passes at once.
        return serverTimeProvider.getClientServerAdjustedTime() - lastProgressTimestampMillis > cooldownMillis;
    }

    private boolean hasCrossedProgressMilestone(ChallengeGoalController oldGoalController, ChallengeGoalController newGoalController) {
        // Show notif at multiples of 25%
        long oldProgress = oldGoalController.getCurrentProgress();
        // Each percent is current progress divided by target, computed in float. With a target of
        // 200, old progress 60 gives 0.3, so floor(0.3 / 0.25) = 1 and the next step is 0.5. New
        // progress of 100 gives 0.5, which is at least 0.5, so the result is true.
        long newProgress = newGoalController.getCurrentProgress();
        float goal = newGoalController.getTargetProgress();

        float newProgressPercent = newProgress / goal;
        float oldProgressPercent = oldProgress / goal;

        float milestone = 0.25f;
        double currentMilestone = Math.floor(oldProgressPercent / milestone);
        // Only the first 25% step above the old value is checked. A jump from 0.1 to 0.9 therefore
        // passes via the 0.25 step, and it still counts as a single crossing.
        double nextMilestone = (currentMilestone + 1) * milestone;

        return newProgressPercent >= nextMilestone;
    }

    @Override
    public boolean shouldInitialize() {
        // The manager initializes only while both the Words Live feature and the multiplier EOS
        // config are enabled.
        return isUsingSponsoredContent();
    }

    @Override
    public boolean isEnabled() {
        // Enabled requires initialization plus either an unexpired active challenge or a pending
        // one whose live game has not started.
        return initialized.get() && (getCurrentOrPendingChallenge() != null);
    }

    /*
     * Whether the multiplier FTUE state should be used: the player has accepted the Words Live rules
     * at least once and a multiplier challenge is active.
     */
    public boolean usePrizeMultiplierFTUEState() {
        // This reads getActiveChallenge directly rather than hasActiveChallenge, so an active
        // challenge counts here even if it has expired.
        return initialized.get() && wordsLiveManager.getNumberOfAcceptedWordsLiveGameRules() > 0 && getActiveChallenge() != null;
    }

    private boolean isUsingSponsoredContent() {
        return wordsLiveManager.isEnabled() && prizeMultiplierEosConfig.isEnabled();
    }

    private synchronized void updateLatestChallenge(final MultiplierEventChallengeController challenge) {
        // Ignore the same challenge arriving again.
        if ((latestChallenge != null && challenge != null && latestChallenge.getChallengeId() == challenge.getChallengeId())) {
            return;
        }

        latestChallenge = challenge;

        // The relay is notified only when no unexpired active challenge exists and the stored
        // challenge's live game is still ahead, so the stored challenge is published as the
        // pending one.
        if (!hasActiveChallenge() && isLatestChallengeUpcoming()) {
            updatedChallengeRelay.call(latestChallenge);
        }
    }

    private MultiplierEventChallengeController loadLatestExpiredChallenge() {
        // An invalid stored challenge is logged and treated as absent, so null is returned rather
        // than an exception being thrown.
        ChallengeController challengeController = challengeRepository.getLatestExpiredChallenge(challengeType);
        if (challengeController != null) {
            try {
                return createTypedChallengeController(challengeController);
            } catch (InvalidEventChallengeDataException e) {
                exceptionLogger.caughtException(logTag, e);
            }
        }

        return null;
    }

    private boolean isLatestChallengeUpcoming() {
        // The field is copied to a local so that the null check and the timestamp read see the
        // same object. The game timestamp is compared with server-adjusted time in seconds.
        MultiplierEventChallengeController challenge = latestChallenge;
        return challenge != null && challenge.getWordsLiveGameTimestamp() > serverTimeProvider.getClientServerAdjustedTimeInSeconds();
    }

    private MultiplierEventChallengeController getCurrentOrPendingChallenge() {
        MultiplierEventChallengeController activeChallenge = hasActiveChallenge() ? getActiveChallenge() : null;
        // An unexpired active challenge wins. Without one, the latest expired challenge is used
        // only if its live game is upcoming, and otherwise the result is null.
        return (activeChallenge == null && isLatestChallengeUpcoming()) ? latestChallenge : activeChallenge;
    }

    @Override
    public boolean hasActiveChallenge() {
        // In Multiplier, we don't want to know if there is an active challenge, but rather, if there's an active challenge that is not expired.
        if (super.hasActiveChallenge()) {
            MultiplierEventChallengeController challenge = getActiveChallenge();
            return (challenge != null && !challenge.hasExpired());

        } else {
            return false;
        }
    }

    @Override
    public void showRewardDialog(@NonNull EventChallengeController eventChallengeController) {
        // With UI available and no inline notification showing, the dialog is queued now;
        // otherwise it is only marked pending. The controller argument is not used.
        if (canShowRewardDialog()) {
            presentRewardDialog();
        } else {
            rewardDialogPending.set(true);
        }
    }

    @Override
    public void tryToDisplayPendingRewardDialog() {
        // compareAndSet clears the pending flag atomically, so when several callers race only one
        // of them presents the dialog.
        if (canShowRewardDialog() && rewardDialogPending.compareAndSet(true, false)) {
            presentRewardDialog();
        }
    }

    private void presentRewardDialog() {
        if (rewardDialogPresenting.compareAndSet(false, true)) {
            // Any pending request is dropped because a dialog is now queued.
            rewardDialogPending.set(false);
            popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                @Override
                public void onShow() {
                    // The flag is reset first so later requests can queue again. If no live
                    // activity exists at this point, nothing is shown and the request is not kept
                    // pending.
                    rewardDialogPresenting.set(false);

                    final Words2UXBaseActivity currentActivity = application.getCurrentActivity();
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        rewardDialogNavigatorFactory2.create(currentActivity)
                                .execute(MultiplierEventChallengeRewardDialogData.create());
                    }
                }

                @Override
                public String getDebugName() {
                    return rewardDialogDebugName;
                }
            });
        }
    }

    public void onRewardDialogAcknowledged() {
        // Acknowledging the dialog is what marks the challenge completed and sends the completion
        // event.
        setChallengeCompleted();
    }

    @Override
    public void setChallengeCompleted() {
        super.setChallengeCompleted();

        // Completion is tracked against the current or pending challenge, which may be null when
        // neither exists.
        taxonomyHelper2.trackCompletion(getCurrentOrPendingChallenge());
        userCenter.getCurrentUserData();
    }

    private boolean canShowRewardDialog() {
        // A reward dialog waits while any inline notification counted by the superclass is active.
        return canShowUI() && activeNotificationCount == 0;
    }

    /**
     * Produces an object with "feature_enabled" and "current_native_time" (seconds).
     * "earned_multiplier" is added only when above 1, and "challenge" only when the manager is
     * enabled; for example, a multiplier of 1 leaves that key out.
     */
    public JsonElement buildPrizeMultiplierResponsePayload() {
        JsonObject payload = new JsonObject();

        payload.addProperty("feature_enabled", isUsingSponsoredContent());
        payload.addProperty("current_native_time", serverTimeProvider.getClientServerAdjustedTimeInSeconds());

        Integer earnedMultiplier = getEarnedMultiplier();
        if (earnedMultiplier != null && earnedMultiplier > 1) {
            payload.addProperty("earned_multiplier", earnedMultiplier);
        }

        JsonObject challengeData = buildChallengePayload();
        if (challengeData != null) {
            payload.add("challenge", challengeData);
        }

        return payload;
    }

    private Integer getEarnedMultiplier() {
        try {
            // The multiplier is read from the user's person stats under "words_live" then "mult".
            // A missing user is logged and gives null, which leaves the key out of the payload.
            JsonObject personStats = WordsLiveMessageUtils.getPersonStatsObject(userCenter.getUser());
            JsonObject stats = JsonUtils.getAsJsonObject(personStats, "words_live");
            return JsonUtils.getAsInteger(stats, "mult");

        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(logTag, e);
            return null;
        }
    }

    @Nullable
    private synchronized JsonObject buildChallengePayload() {
        if (!isEnabled()) {
            return null;
        }

        final MultiplierEventChallengeController challengeController = getCurrentOrPendingChallenge();
        final ChallengeController challenge = challengeController.getChallenge();

        JsonObject payload = new JsonObject();
        // Start and end dates are converted from milliseconds to whole seconds by integer
        // division, matching "game_start_time", which is already in seconds.
        payload.addProperty("start_time", challenge.getStartTime().getTime() / 1000);
        payload.addProperty("end_time", challenge.getEndTime().getTime() / 1000);
        payload.addProperty("game_start_time", challengeController.getWordsLiveGameTimestamp());
        payload.addProperty("expired", challenge.isExpired());
        payload.add("multiple_goals_data", buildMultipleGoalsData(challenge, challengeController.getMultiplier()));

        return payload;
    }

    private JsonObject buildMultipleGoalsData(ChallengeController challenge, Double multiplier) {
        JsonArray goals = new JsonArray();
        for (ChallengeGoalController goalController: challenge.getGoals()) {
            goals.add(buildGoalData(goalController));
        }

        JsonObject payload = new JsonObject();
        // A null multiplier is stored by Gson as JSON null, not omitted.
        payload.addProperty("multiplier", multiplier);
        payload.add("goals", goals);
        return payload;
    }

    private JsonObject buildGoalData(ChallengeGoalController goalController) {
        JsonObject payload = new JsonObject();
        // Each goal entry has a localized description plus raw current and target progress, in the
        // challenge's goal order.
        payload.addProperty("description", ChallengeManagerUtils.getGoalDescriptionText(goalController, application));
        payload.addProperty("progress", goalController.getCurrentProgress());
        payload.addProperty("goal", goalController.getTargetProgress());
        return payload;
    }

    @Override
    public String getPopupManagerId() {
        // Fixed identifier this manager reports to the popup manager.
        return "MultiplierEventChallengeReward";
    }
}

/*
 * Presents the event-challenge cell in a recycler list: it turns the active
 * EventChallengeController into a title, subtitle, progress percent, colors and image URL that the
 * view holder reads through getters. Data enters in three ways: once in the constructor, on each
 * update from GetEventChallengeUseCase after the presenter is attached, and on each tick of a
 * one-minute timer while an "ends in" countdown is shown. Every path ends in updateContent, which
 * recomputes all display fields and then refreshes the cell. Visibility callbacks start and stop
 * the timer, and a click logs taxonomy and opens the event's web page.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetEventChallengeUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.R;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscriber;

public class EventViewPresenter extends RecyclerViewPresenter<Void> implements EventViewHolder.Presenter {
    /**
     * Log tag for subscriber errors.
     */
    private static final String TAG = EventViewPresenter.class.getSimpleName();

    static {
        // The static block only logs its own run and, when the "com.adjust" SDK is enabled, times
        // the empty runStaticInitializer between start and stop marks.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/eventchallenge/ui/EventViewPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/eventchallenge/ui/EventViewPresenter;-><clinit>()V");
            runStaticInitializer();
            instance.stopMeasure("Lcom/meldelix/words2/eventchallenge/ui/EventViewPresenter;-><clinit>()V");
        }
    }

    private Words2Application words2Application;

    /**
     * Set by updateContent only when the subtitle falls back to the "ends in" text; startCountdown
     * will not create a timer unless it is true.
     */
    private boolean isCountingDown;
    /**
     * Null whenever no countdown is running, and startCountdown relies on that to avoid a second
     * timer.
     */
    private Timer countdownTimer;

    private EventChallengeWebViewNavigator eventChallengeWebViewNavigator;
    private GetEventChallengeUseCase getEventChallengeUseCase;

    private ServerTimeProvider serverTimeProvider;

    private String title;
    private String subtitle;
    /**
     * Holds a color resource id, not a resolved color, unlike subtitleTextColor.
     */
    @ColorRes
    private int arcColorRes;
    private int subtitleTextColor;
    private int percent;
    private String imageUrl;

    private final EventChallengeConfig eventChallengeConfig;
    private final EventChallengeManager<?> eventChallengeManager;
    private final EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper;

    @Inject
    public EventViewPresenter(EventChallengeManager<?> eventChallengeManager, EventChallengeConfig eventChallengeConfig, EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper, GetEventChallengeUseCase getEventChallengeUseCase, EventChallengeWebViewNavigator eventChallengeWebViewNavigator, ServerTimeProvider serverTimeProvider, Words2Application words2Application) {
        super(EventViewHolder.class);

        this.eventChallengeManager = eventChallengeManager;
        this.eventChallengeConfig = eventChallengeConfig;
        this.eventChallengeTaxonomyHelper = eventChallengeTaxonomyHelper;
        this.getEventChallengeUseCase = getEventChallengeUseCase;

        this.eventChallengeWebViewNavigator = eventChallengeWebViewNavigator;
        this.serverTimeProvider = serverTimeProvider;
        this.words2Application = words2Application;

        this.arcColorRes = R.color.event_challenge_arc_progress;

        // Fills the display fields right away so the cell has content before any update arrives; a
        // null active challenge leaves them unset.
        updateContent(this.eventChallengeManager.getActiveChallenge());
    }

    @Override
    public void onAttachedToAdapter() {
        // Listen for updates.
        registerSubscription(getEventChallengeUseCase.execute(null, mEventChallengeUpdateSubscriber));
    }

    /**
     * Field initializers run before the constructor body, so this subscriber already exists when
     * the constructor calls updateContent.
     */
    private Subscriber<EventChallengeController> mEventChallengeUpdateSubscriber = new Subscriber<EventChallengeController>() {
        @Override
        public void onCompleted() {
            // Do Nothing
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged; the cell keeps showing its last computed values.
            Log.e(TAG, "mEventChallengeUpdateSubscriber::onError = " + e);
        }

        @Override
        public void onNext(EventChallengeController eventChallengeController) {
            updateContent(eventChallengeController);
        }
    };

    /**
     * Recomputes every display field from one controller and ends by refreshing the cell, so
     * callers never update a single field on their own.
     */
    private void updateContent(@Nullable EventChallengeController eventChallengeController) {
        if (eventChallengeController == null) {
            return;
        }

        // The completion fraction is scaled to a whole percent, e.g. 0.456 becomes 45.6 and rounds
        // to 46.
        this.percent = Math.round(eventChallengeController.getCompletionPercent(this.eventChallengeConfig.shouldUseChallengeCompletePercent()) * 100f);

        // Config overrides only apply when the game language is English; otherwise use the event's own texts.
        boolean isOverrideSupported = LocalizationManager.isDeviceGameLanguageEnglish();
        // Remembers whether the config supplied the subtitle, since that picks the title color for
        // the subtitle later on.
        boolean isSubtitleOverridden = false;

        if (isOverrideSupported && this.eventChallengeConfig.isCellLine1Override()) {
            this.title = this.eventChallengeConfig.getCellLine1();
        } else {
            this.title = eventChallengeController.getEventTitle();
        }

        if (isOverrideSupported && this.eventChallengeConfig.isCellLine2Override()) {
            this.subtitle = this.eventChallengeConfig.getCellLine2();
            isSubtitleOverridden = true;
        } else {
            this.subtitle = eventChallengeController.getEventSubtitle();
        }

        ChallengeState challengeState = eventChallengeController.getChallenge().getState();
        // Only NEWLY_COMPLETED and COMPLETED count as completed.
        boolean completed = (challengeState == ChallengeState.NEWLY_COMPLETED || challengeState == ChallengeState.COMPLETED);
        // Reset on every update, so a countdown left over from an earlier state stops unless the
        // fallback below enables it again.
        this.isCountingDown = false;

        // If no subtitle is found, fall back to some defaults.
        if (TextUtils.isEmpty(this.subtitle)) {
            if (completed) {
                this.subtitle = mContext.getResources().getString(R.string.event_challenge_completed);
            } else {
                // Get timestamp
                long endTime = eventChallengeController.getChallenge().getEndTime().getTime();
                String remainingTimeString = Localize.getAdjustedAbbreviatedElapsedTimeUtilEvent(this.words2Application, endTime);
                this.subtitle = mContext.getString(R.string.event_cell_ends_in, remainingTimeString);

                // Only this branch keeps the countdown alive: an empty subtitle on a challenge
                // that is not complete.
                this.isCountingDown = true;
            }
        }

        if (this.isCountingDown) {
            // The first tick comes a full minute from now, since the text shown was just computed.
            startCountdown(60000L);
        } else {
            stopCountdown();
        }

        // Default colors are set before the state checks so that each update starts from the same
        // baseline.
        this.subtitleTextColor = mContext.getResources().getColor(R.color.event_challenge_subtitle);
        this.arcColorRes = R.color.event_challenge_arc_progress;

        if (completed) {
            this.subtitleTextColor = mContext.getResources().getColor(R.color.event_challenge_completed);
            this.arcColorRes = R.color.event_challenge_arc_completed;
        } else if (isSubtitleOverridden) {
            subtitleTextColor = mContext.getResources().getColor(R.color.event_challenge_title);
        }

        // If the event ends within 24 hours, always show the last-day color.
        long endTime = eventChallengeController.getChallenge().getEndTime().getTime();
        // Measured against server-adjusted time, so an incorrect device clock does not change when
        // the last-day color appears.
        long remainingTimeMillis = endTime - serverTimeProvider.getClientServerAdjustedTime();
        // 86,400,000 ms is 24 hours; for example an end 10 hours away (36,000,000 ms) passes, and
        // so does an end already in the past, and this overrides even the completed color.
        if (remainingTimeMillis < 86400000L) {
            this.subtitleTextColor = mContext.getResources().getColor(R.color.event_challenge_last_day);
        }

        this.imageUrl = eventChallengeController.getWidgetImageUrl();

        // Called only after every field is set, so the refresh sees one consistent state.
        updateCellSafe();
    }

    @Override
    public int getColor() {
        // The cell background comes from config alone and does not change with the event.
        return eventChallengeConfig.getCellBackgroundColor();
    }

    @Override public String getTitle() {
        return this.title;
    }

    @Override public String getSubtitle() {
        return this.subtitle;
    }

    @Override public int getSubtitleTextColor() {
        return this.subtitleTextColor;
    }

    @Override
    @ColorRes
    public int getArcColor() {
        return this.arcColorRes;
    }

    @Override public int getPercent() {
        return this.percent;
    }

    @Override public String getImageURL() {
        return this.imageUrl;
    }

    @Override
    public void onBecameVisible() {
        // A zero delay refreshes at once on becoming visible; no timer starts unless the last
        // update left isCountingDown true.
        startCountdown(0);
    }

    @Override
    public void onHidden() {
        // Stops the minute refresh while the cell is off screen.
        stopCountdown();
    }

    @Override
    public void onClickCell() {
        // Reads the active challenge at click time instead of using the one last displayed.
        EventChallengeController eventChallengeController = this.eventChallengeManager.getActiveChallenge();
        // Clicks on a challenge without a web URL are ignored, so nothing is tracked.
        if (eventChallengeController == null || TextUtils.isEmpty(eventChallengeController.getWebUrl())) {
            return;
        }

        // Taxonomy
        this.eventChallengeTaxonomyHelper .trackEventCellClicked(
            eventChallengeController.getName(),
            this.eventChallengeConfig.isCellAboveYourMoves(),
            eventChallengeController.getCompletionPercent(this.eventChallengeConfig.shouldUseChallengeCompletePercent()));

        // WebView Hook
        this.eventChallengeWebViewNavigator.execute(eventChallengeController);
    }

    /**
     * Posts updateContent to the UI thread every 60,000 ms after delayMillis, and does nothing if
     * a timer already exists or no countdown is needed.
     */
    private void startCountdown(long delayMillis) {
        // Refreshes the cell once a minute while the countdown is shown.
        if (this.countdownTimer == null && this.isCountingDown) {
            this.countdownTimer = new Timer();
            this.countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own background thread, so the update is handed to the
                    // UI thread, where the context and views are used.
                    UIUtils.runOnUIThreadImmediate(() -> refreshPresenter());
                }

                private void refreshPresenter() {
                    // If the refreshed state no longer needs a countdown, this call cancels the
                    // same timer.
                    updateContent(eventChallengeManager.getActiveChallenge());
                }
            }, delayMillis, 60000L);
        }
    }

    private void stopCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            // A cancelled java.util.Timer cannot be scheduled again, so clearing the reference
            // lets startCountdown build a new one.
            this.countdownTimer = null;
        }
    }

    // Measured part of the static initializer; does no work of its own.
    static void runStaticInitializer() {
    }
}

/*
 * Tracks the mystery box the daily drip currently offers and whether it has been claimed, keeping
 * each change in DailyDripRepository. On construction it loads the stored state and, when the
 * config is enabled, subscribes to package-name events. A package-name event sets the box to be
 * claimed, and grant() claims it through MysteryBoxManager. Callbacks from the popup manager count
 * auto popups into an unclaimed streak, and that streak picks how often the popup is offered.
 * Relays publish the claim and the start and end of the flow to observers.
 */
package com.meldelix.wwf3.dailydrip.domain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.words2.dailydrip.data.DailyDripRepository;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3DailyDripManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {

    // This manager is a singleton. It's doing its own registration for events coming from popup manager and event bus.
    // See comments inside subscribeToEvents().

    @NonNull
    private final DailyDripRepository dailyDripRepository;
    @NonNull
    private final W3DailyDripEOSConfig eosConfig;
    @NonNull
    private final PopupManager popupManager;
    @NonNull
    private final MysteryBoxManager mysteryBoxManager;
    @NonNull
    private final EventBus eventBus;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private ExceptionLogger exceptionLogger;

    /**
     * claimedRelay emits only true, from markClaimed. flowStartedRelay emits true.
     * flowFinishedRelay emits the logout flag. These are publish relays, so subscribers see only
     * values emitted after they subscribe.
     */
    private PublishRelay<Boolean> claimedRelay;
    private PublishRelay<Boolean> flowFinishedRelay;
    private PublishRelay<Boolean> flowStartedRelay;

    /**
     * This counts auto popups shown since the last claim. It is stored in the repository and reset
     * to 0 by markClaimed.
     */
    private int unclaimedStreak;
    private boolean claimed;
    private boolean seenOnClaimAnim;
    @Nullable
    private String dailyDripPackageName;
    /**
     * This is set in refreshState before any popup callback runs. onQuery and onShowPopup
     * dereference it.
     */
    @Nullable
    private DailyDripAutoPopFrequency autoPopFrequency;

    @Inject
    public W3DailyDripManager(@NonNull DailyDripRepository dailyDripRepository,
                              @NonNull W3DailyDripEOSConfig eosConfig,
                              @NonNull PopupManager popupManager,
                              @NonNull MysteryBoxManager mysteryBoxManager,
                              @NonNull EventBus eventBus,
                              @NonNull ExceptionLogger exceptionLogger) {
        this.dailyDripRepository = dailyDripRepository;
        this.eosConfig = eosConfig;
        this.popupManager = popupManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;

        this.claimedRelay = PublishRelay.create();
        this.flowFinishedRelay = PublishRelay.create();
        this.flowStartedRelay = PublishRelay.create();

        // This loads the stored state. It is called only here, so the event subscription depends
        // on whether the config was enabled at construction time.
        this.refreshState();
    }

    public boolean isEnabled() {
        return this.eosConfig.isEnabled();
    }

    public boolean shouldFallbackToOldDailyDrip() {
        return this.eosConfig.shouldFallbackToOldDailyDrip();
    }

    public boolean isClaimed() {
        return this.claimed;
    }

    public boolean hasSeenOnClaimAnim() {
        return this.seenOnClaimAnim;
    }

    @Nullable
    public String getDailyDripPackageName() {
        return this.dailyDripPackageName;
    }

    public Observable<Boolean> GetClaimedStatusObservable() {
        return this.claimedRelay.asObservable();
    }

    public Observable<Boolean> getFlowStartedObservable() {
        return this.flowStartedRelay.asObservable();
    }

    public Observable<Boolean> getFlowFinishedObservable() {
        return this.flowFinishedRelay.asObservable();
    }

    public String getLastClaimedMysteryBox() {
        return this.dailyDripRepository.getLastClaimedMysteryBox();
    }

    private void refreshState() {
        this.dailyDripPackageName = this.dailyDripRepository.getDailyDripPackageName();
        this.unclaimedStreak = this.dailyDripRepository.getUnclaimedStreak();
        // The frequency must be computed after unclaimedStreak is loaded, because it is derived
        // from the streak.
        this.autoPopFrequency = this.calculateAutoPopFrequency();

        this.claimed = this.dailyDripRepository.isClaimed();
        this.seenOnClaimAnim = this.dailyDripRepository.hasSeenOnClaimAnim();
        if (this.isEnabled()) {
            this.subscribeToEvents();
        }
    }

    public void onLogout() {
        this.dailyDripRepository.clearData();
    }

    private void markClaimed() {
        // The last-claimed box key must be stored before the package name is cleared, because
        // fromIdentifier reads the current name.
        this.dailyDripRepository.storeLastClaimedMysteryBox(MysteryBoxType.fromIdentifier(this.dailyDripPackageName).getKey());
        this.dailyDripPackageName = null;
        this.dailyDripRepository.storeDailyDripPackageName(this.dailyDripPackageName);
        this.claimed = true;
        this.dailyDripRepository.setIsClaimed(this.claimed);

        this.claimedRelay.call(this.claimed);
        // The streak is reset here, but autoPopFrequency keeps its tier until onShowPopup next
        // recalculates it.
        this.setUnclaimedStreak(0);
    }

    private void setUnclaimedStreak(int unclaimedStreak) {
        this.unclaimedStreak = unclaimedStreak;
        this.dailyDripRepository.setUnclaimedStreak(this.unclaimedStreak);
    }

    public void setOnClaimAnimSeen(boolean hasSeen) {
        this.setSeenOnClaimAnim(hasSeen);
    }

    public void onFlowStarted() {
        this.flowStartedRelay.call(true);
    }

    public void onFlowFinished(boolean triggeredByLogout) {
        // Observers receive whether the flow ended because of a logout.
        this.flowFinishedRelay.call(triggeredByLogout);
    }

    public Observable<Product> grant() {
        // Errors still reach the subscriber after handleGrantError runs. markClaimed runs only
        // when the grant completes without an error.
        return this.mysteryBoxManager.grant(this.dailyDripPackageName)
                .doOnError(e -> this.handleGrantError(e))
                .doOnCompleted(() -> this.markClaimed());
    }

    private void handleGrantError(Throwable e) {
        // Of all errors, only a WFNetworkException with response code 412 changes state here.
        // Every other error is left to the subscriber.
        if (e instanceof WFNetworkException) {
            WFNetworkException nwException = (WFNetworkException) e;
            if (nwException.getResponse().code() == 412) {
                // A 412 response is treated as the box having been claimed already
                this.markClaimed();
            }
        }
    }

    private DailyDripAutoPopFrequency calculateAutoPopFrequency() {
        // The thresholds are read on each call, so EOS updates take effect. With the defaults 3
        // and 6, streaks 0 to 3 give DAILY, 4 to 6 give WEEKLY, and 7 and above give MONTHLY.
        if (this.unclaimedStreak <= this.eosConfig.getWeeklyThreshold()) {
            return DailyDripAutoPopFrequency.DAILY;
        } else if (this.unclaimedStreak <= this.eosConfig.getMonthlyThreshold()) {
            return DailyDripAutoPopFrequency.WEEKLY;
        } else {
            return DailyDripAutoPopFrequency.MONTHLY;
        }
    }

    /**
     * The argument must be non-null, because equalsIgnoreCase is called on it directly. A "null"
     * of any case sets claimed to true in memory only and stores a null package name.
     */
    private void setDailyDripPackageName(String dailyDripPackageName) {
        // A literal "null" identifier means there is nothing left to claim
        if (dailyDripPackageName.equalsIgnoreCase("null")) {
            dailyDripPackageName = null;
            this.claimed = true;
        }
        this.dailyDripPackageName = dailyDripPackageName;
        this.dailyDripRepository.storeDailyDripPackageName(this.dailyDripPackageName);

        // A non-empty name means a new box is available. Claimed is stored as false and the
        // on-claim animation flag is reset.
        if (!com.helpshift.util.TextUtils.isEmpty(this.dailyDripPackageName)) {
            this.claimed = false;
            this.dailyDripRepository.setIsClaimed(this.claimed);
            this.setSeenOnClaimAnim(false);

            // This runs right after false was stored, so it logs when the repository still reports
            // the box as claimed.
            if (this.dailyDripRepository.isClaimed() && !com.helpshift.util.TextUtils.isEmpty(this.dailyDripPackageName)) {
                this.exceptionLogger.log("W3DailyDrip: mIsClaimed is true while mDailyDripPackageName is non-null");
            }
        }
    }

    private void setSeenOnClaimAnim(boolean hasSeen) {
        this.seenOnClaimAnim = hasSeen;
        this.dailyDripRepository.setHasSeenOnClaimAnim(this.seenOnClaimAnim);
    }

    private void subscribeToEvents() {
        // This manager class is a singleton. It subscribes to Event.Type.DAILY_DRIP_PACKAGE_NAME_RECEIVED by itself
        // so that the daily drip package name stays up to date for showing the popup at the right time.
        this.eventBus.registerEvent(Event.Type.DAILY_DRIP_PACKAGE_NAME_RECEIVED, this);
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        switch (event.getEventType()) {
            case DAILY_DRIP_PACKAGE_NAME_RECEIVED: {
                if (event instanceof ParametizedEvent) {
                    // The parameter is cast to String without a check. Events that are not
                    // parametized are ignored.
                    String newMysteryBoxDropIdentifier = (String) ((ParametizedEvent) event).getParamObject();
                    this.setDailyDripPackageName(newMysteryBoxDropIdentifier);
                }
                break;
            }
        }
    }

    // Popup Manager callbacks
    @Override
    public void onShowPopup(@NonNull String s, @NonNull Context context) {
        // Each shown popup increments the stored streak. When the tier changes, for example from
        // DAILY to WEEKLY as the streak goes from 3 to 4, the old tier's query name is
        // deregistered.
        this.setUnclaimedStreak(this.unclaimedStreak + 1);
        DailyDripAutoPopFrequency newAutoPopFreq = this.calculateAutoPopFrequency();
        if (newAutoPopFreq != this.autoPopFrequency) {
            this.popupManager.deregisterPopUpQuery(this.autoPopFrequency.getEosVariableName());
            this.autoPopFrequency = newAutoPopFreq;
        }

        this.eventBus.dispatchEvent(new Event(Event.Type.DAILY_DRIP_AUTO_POPUP_SHOWN));
    }

    @NonNull
    @Override
    public PopupManager.QueryState onQuery(@NonNull String s, boolean cachedPopUp) {
        // We only really care here if the unlock string is the daily drip frequency.
        if (!TextUtils.equals(s, this.autoPopFrequency.getEosVariableName())) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (!this.eosConfig.canAutoSurface()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        } else if (this.eosConfig.isEnabled() && !com.helpshift.util.TextUtils.isEmpty(this.dailyDripPackageName)) {
                return PopupManager.QueryState.WANT_TO_SHOW;
        } else {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isPopupImmediate() {
        // The popup is never reported as immediate.
        return false;
    }

    @Override
    public boolean isShowingPopup() {
        // This always reports that no popup is showing.
        return false;
    }
}

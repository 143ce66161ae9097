/*
 * Keeps challenge data current after moves by pairing game move events with challenge messages
 * pushed over the zoom stream, and refetches challenges when no message arrives in time unless the
 * recover kill-switch feature is active. A submitted move raises the awaiting flag, and the server
 * accepting that move schedules a recovery runnable on the main looper. A challenge zoom message
 * clears the flag, cancels that runnable and hands its data to the repository; if the runnable
 * fires first, it clears the flag and refetches. initialize must run before any of this happens,
 * and onLogout undoes it. The remaining methods pass straight through to ChallengeRepository.
 */
package com.meldelix.words2.challenge.domain;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.challenge.data.ChallengeOptInStatus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.data.ChallengeZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@Singleton
public class ChallengeManager implements EventBus.IEventHandler, ChallengeManagerConstants {

    /**
     * Only these two event types are registered in initialize; they drive the awaiting flag and
     * the recovery timer in onEventDispatched.
     */
    private static final Event.Type[] moveEventTypes = {
            Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER,
            Event.Type.GAME_MOVE_SUBMITTED
    };

    final ChallengeRepository challengeRepository;
    private final EventBus eventBus;
    private final Words2ZoomController zoomController;

    /**
     * Shared by the event handler, the zoom subscriber and the recovery runnable: it is true from
     * a submitted move until a challenge zoom message arrives, the recovery runs, or logout.
     */
    AtomicBoolean awaitingZoomMessage = new AtomicBoolean(false);
    /**
     * Set by the synchronized initialize and cleared by onLogout, so registration and the zoom
     * subscription happen at most once between them.
     */
    private boolean initialized;

    private final IFeatureManager featureManager;

    EconomyEOSConfig economyEOSConfig;
    final InventoryManager inventoryManager;
    private final Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;


    //
    // Timeout (without zoom):
    //      Word placed --> await Game Move accepted event --> await zoom delay --> refresh challenge
    //
    // Avoid timeout (with successful zoom):
    //      Word placed --> await Game Move accepted event --> start zoom delay --> zoomMessage received
    //      --> cancel refresh --> inject data
    //
    Handler handler;
    /**
     * One shared instance, because Handler.removeCallbacks matches by reference; the same object
     * must be posted and removed for cancelling to work.
     */
    Runnable zoomRecoveryRunnable;
    private Subscription zoomSubscription;
    // Handles challenge zoom messages
    private Subscriber<ZoomMessage> zoomMessageSubscriber = new Subscriber<ZoomMessage>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(ZoomMessage challengeZoomMessage) {
            // Any challenge message counts as the awaited one, whether or not the flag was set,
            // and it cancels any pending recovery refetch.
            awaitingZoomMessage.set(false);
            handler.removeCallbacks(zoomRecoveryRunnable);
            // The cast holds because the subscription in initialize filters the stream down to
            // CHALLENGE messages.
            challengeRepository.handleZoomEvent(((ChallengeZoomMessage)challengeZoomMessage).data());

            if (economyEOSConfig.isEconomyEnabled()) {
                // optInt yields 0 when coin_balance is missing or not numeric, so such messages
                // skip the sync; a payload with coin_balance 250 sets the balance to 250, while a
                // balance of 0 is never synced.
                int coinBalance = ((ChallengeZoomMessage)challengeZoomMessage).data().optInt("coin_balance");
                if (coinBalance > 0) {
                    inventoryManager.updateCoinBalanceFromSync(coinBalance);
                }
            }
        }
    };

    @Inject
    public ChallengeManager(ChallengeRepository challengeRepository,
                            EventBus eventBus,
                            Words2ZTrackHelper zTrackHelper,
                            Words2ZoomController zoomController,
                            IFeatureManager featureManager,
                            EconomyEOSConfig economyEOSConfig,
                            InventoryManager inventoryManager,
                            Words2UserCenter userCenter,
                            ServerTimeProvider stp) {
        this.challengeRepository = challengeRepository;
        this.eventBus = eventBus;
        this.zoomController = zoomController;
        this.featureManager = featureManager;
        this.economyEOSConfig = economyEOSConfig;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;
        this.serverTimeProvider = stp;
        // Posting to the main looper means the recovery runnable runs on the main thread,
        // whichever thread posted it.
        this.handler = new Handler(Looper.getMainLooper());

        // The tracking helper is captured here rather than kept as a field, since only recovery
        // uses it.
        zoomRecoveryRunnable = () -> recoverFromZoomFailure(zTrackHelper);
    }


    private void recoverFromZoomFailure(Words2ZTrackHelper helper) {
        awaitingZoomMessage.set(false);
        // With the kill-switch feature active, recovery only clears the flag and neither counts
        // the failure nor refetches.
        if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
            helper.countWeeklyChallengeZoomFailure();
            challengeRepository.fetchChallenges();
        }
    }

    public synchronized void initialize() {
        if (!initialized) {
            challengeRepository.initialize();

            // Register handler for game moves
            eventBus.registerEvent(moveEventTypes, this);

            // subscribe on zoom data
            zoomSubscription = zoomController.getZoomMessages()
                    .filter(ChallengeManager::isChallengeZoomMessage)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(zoomMessageSubscriber::onNext, zoomMessageSubscriber::onError);
            // Set only after both hookups, so a repeat call does nothing; onLogout clears it so
            // that a later call registers, subscribes and initializes the repository again.
            initialized = true;
        }
    }


    private static Boolean isChallengeZoomMessage(ZoomMessage message) {
        return message.messageType() == ZoomMessageType.CHALLENGE;
    }

    public void writeStatusMode(ChallengeStatus status) {
        challengeRepository.writeStatusMode(status);
    }
    public ChallengeStatus readStatusMode() {
        return challengeRepository.readStatusMode();
    }
    public void setState(final ChallengeController challenge, final ChallengeState newState) {
        challengeRepository.setState(challenge, newState);

        // The repository is updated for any state, even with a null challenge; only a non-null
        // challenge reaching COMPLETED also refreshes the user and records the completion time.
        if (challenge != null && newState == ChallengeState.COMPLETED) {
            // Refresh the current user data
            userCenter.getCurrentUserData(null);

            // Store the completion timestamp based on the server-adjusted time
            challengeRepository.storeCompletionTimestamp(challenge, serverTimeProvider.getClientServerAdjustedTime());
        }
    }
    public void optInWithChallengeType(final ChallengeType type, final RemoteServiceCallback<ChallengeOptInStatus> networkCallback) {
        challengeRepository.optInWithChallengeType(type, networkCallback);
    }
    public void optOutWithChallengeType(final ChallengeType type, final RemoteServiceCallback<ChallengeOptInStatus> networkCallback) {
        challengeRepository.optOutWithChallengeType(type, networkCallback);
    }
    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type) {
        return challengeRepository.getOptInStatusForChallengeType(type);
    }
    public void handleOptStatusResponse(JSONObject json) {
        challengeRepository.handleOptStatusResponse(json);
    }

    public void setIsHidden(final ChallengeController challenge, final boolean isHidden) {
        challengeRepository.setIsHidden(challenge, isHidden);
    }
    public ChallengeController getActiveWeeklyChallenge() {
        return challengeRepository.getActiveChallenge(ChallengeType.WEEKLY);
    }
    public Observable<ChallengeController> getUpdatedChallenges() {
        return challengeRepository.getUpdatedChallenges();
    }

    public synchronized void onLogout() {
        // Deregister events, stop listening to zoom messages and cancel any pending recovery
        eventBus.deregisterHandler(this);
        if (zoomSubscription != null) {
            zoomSubscription.unsubscribe();
        }
        initialized = false;

        handler.removeCallbacks(zoomRecoveryRunnable);
        awaitingZoomMessage.set(false);
    }

    @Override
    public void onEventDispatched(Event mEvent) {
        switch (mEvent.getEventType()) {
            case GAME_MOVE_SUBMITTED:
                // Set flag indicating awaiting zoom message, for use on game move accepted
                awaitingZoomMessage.set(true);
                break;

            case GAME_MOVE_ACCEPTED_BY_SERVER:
                // Only an accepted move that follows GAME_MOVE_SUBMITTED starts the timer; the
                // flag stays set here and is cleared only by a zoom message, the recovery run or
                // logout.
                if (awaitingZoomMessage.get()) {
                    // Cancelling first keeps at most one recovery pending, so a second accepted
                    // move restarts the wait instead of stacking another refetch.
                    handler.removeCallbacks(zoomRecoveryRunnable);

                    if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
                        // When zoom is available the wait is the configured zoom timeout, and
                        // otherwise it is the configured zoom delay; either way the runnable
                        // refetches unless a challenge message cancels it first.
                        handler.postDelayed(zoomRecoveryRunnable, zoomController.isAvailable() ?
                                Words2Config.getWeeklyChallengeZoomTimeout() :
                                Words2Config.getWeeklyChallengeZoomDelay());
                    }
                }
                break;

            case EOS_ASSIGN_SUCCEEDED:
                // Safe to repeat, because initialize returns early once initialized.
                initialize();
                break;

            default:
                break;
        }
    }
}

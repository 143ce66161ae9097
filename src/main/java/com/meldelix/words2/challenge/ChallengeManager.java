/*
 * Keeps weekly challenge data current for the logged-in user. It forwards challenge messages from
 * the zoom stream into the repository and, while the economy is enabled, syncs a positive coin
 * balance. Each move accepted after submission arms a main-thread timer. If no challenge message
 * arrives before the timer fires, challenges are fetched directly, unless a feature kill switch is
 * on. initialize and onLogout bracket the subscription and event registration, and the other
 * public methods delegate to the repository.
 */
package com.meldelix.words2.challenge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.zoom.messages.ChallengeZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.economy.EconomyManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@Singleton
public class ChallengeManager implements IEventHandler, ChallengeManagerConstants {

  final ChallengeRepository challengeRepository;
  private final EventBus eventBus;
  final EconomyManager economyManager;
  final InventoryManager inventoryManager;
  private final Words2ZoomController zoomController;
  private final IFeatureManager featureManager;
  private boolean initialized;
  /**
   * Only these two event types are registered with the bus in initialize.
   */
  private static final Event.Type[] eventTypes = {
      Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER,
      Event.Type.GAME_MOVE_SUBMITTED,
  };
  /**
   * Bound to the main looper, so the recovery runnable always runs on the main thread.
   */
  Handler handler;
  Runnable zoomFailureRecovery;
  /**
   * Set when a move is submitted and cleared by a challenge message, the recovery runnable or
   * logout. An accepted move arms the timer only while it is true.
   */
  AtomicBoolean pendingMove = new AtomicBoolean(false);
  private Subscription zoomSubscription;
  private Subscriber<ZoomMessage> zoomSubscriber = new Subscriber<ZoomMessage>() {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onNext(ZoomMessage zoomMessage) {
      // The cast relies on the filter in initialize, which lets only CHALLENGE-typed messages
      // reach this subscriber.
      ChallengeZoomMessage challengeZoomMessage = (ChallengeZoomMessage) zoomMessage;
      pendingMove.set(false);
      // A message arriving in time cancels the scheduled fallback fetch, so only one refresh path
      // runs per move.
      handler.removeCallbacks(zoomFailureRecovery);
      challengeRepository.handleZoomEvent(challengeZoomMessage.data());

      if(economyManager.isEnabled()) {
        int coinBalance = challengeZoomMessage.data().optInt("coin_balance");
        // A balance of zero or less is ignored, so a message without a coin balance never zeroes
        // the inventory.
        if (coinBalance > 0) {
          inventoryManager.updateCoinBalanceFromSync(coinBalance);
        }
      }
    }
  };

  @Inject
  public ChallengeManager(ChallengeRepository challengeRepository,
                          EventBus eventBus,
                          Words2ZTrackHelper trackHelper,
                          Words2ZoomController zoomController,
                          IFeatureManager feature,
                          EconomyManager economyManager,
                          InventoryManager inventoryManager) {
    this.challengeRepository = challengeRepository;
    this.eventBus = eventBus;
    this.zoomController = zoomController;
    this.featureManager = feature;
    this.economyManager = economyManager;
    this.inventoryManager = inventoryManager;
    this.handler = new Handler(Looper.getMainLooper());
    // Runs only when no challenge message cancelled it first. It clears the pending flag, then
    // counts the failure and fetches challenges unless the kill switch is active.
    this.zoomFailureRecovery = () -> {
      pendingMove.set(false);
      // skip the fallback challenge fetch while the kill switch is active
      if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
        trackHelper.countWeeklyChallengeZoomFailure();
        this.challengeRepository.fetchChallenges();
      }
    };
  }

  /**
   * Synchronized with onLogout so the flag and the subscription change together. Repeat calls do
   * nothing until onLogout resets the flag.
   */
  public synchronized void initialize() {
    if (!initialized) {
      this.challengeRepository.initialize();
      this.eventBus.registerEvent(eventTypes, this);
      // The method references bind to the subscriber field, so its onNext handles each message and
      // errors go to its empty onError.
      zoomSubscription = zoomController.getZoomMessages()
          .filter(ChallengeManager::isChallengeMessage)
          .subscribeOn(Schedulers.io())
          .subscribe(zoomSubscriber::onNext, zoomSubscriber::onError);
      initialized = true;
    }
  }

  public static Boolean isChallengeMessage(ZoomMessage message) {
    return message.messageType() == ZoomMessageType.CHALLENGE;
  }

  public void setState(@Nullable ChallengeController challenge, @NonNull ChallengeState challengeState) {
    challengeRepository.setState(challenge, challengeState);
  }

  public void optInWithChallengeType(@NonNull ChallengeType challengeType, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback) {
    challengeRepository.optInWithChallengeType(challengeType, callback);
  }

  public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback) {
    challengeRepository.optOutWithChallengeType(challengeType, callback);
  }

  public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType challengeType) {
    return challengeRepository.getOptInStatusForChallengeType(challengeType);
  }

  public void setIsHidden(@Nullable ChallengeController challenge, boolean isHidden) {
    challengeRepository.setIsHidden(challenge, isHidden);
  }

  @Nullable
  public ChallengeController getActiveWeeklyChallenge() {
    return challengeRepository.getActiveChallenge(ChallengeType.WEEKLY);
  }

  public Observable<ChallengeController> getUpdatedChallenges() {
    return challengeRepository.getUpdatedChallenges();
  }

  public synchronized void onLogout() {
    eventBus.deregisterHandler(this);
    if (zoomSubscription != null) {
      zoomSubscription.unsubscribe();
    }
    initialized = false;
    // Cancelling the timer stops a fallback fetch from running after logout. Clearing the flag
    // stops a later accepted move from arming a new one.
    handler.removeCallbacks(zoomFailureRecovery);
    pendingMove.set(false);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case GAME_MOVE_SUBMITTED:
        // The flag only marks that a move is in flight; the timer starts when the server accepts
        // the move.
        pendingMove.set(true);
        break;
      case GAME_MOVE_ACCEPTED_BY_SERVER:
        if (pendingMove.get()) {
          // Removing before posting keeps at most one recovery queued, so each accepted move
          // restarts the wait.
          handler.removeCallbacks(zoomFailureRecovery);
          if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
            // Uses the timeout when the zoom controller reports it is available, and the other
            // configured delay when it is not.
            handler.postDelayed(zoomFailureRecovery,
                zoomController.isAvailable() ? Words2Config.getWeeklyChallengeZoomTimeout() :
                    Words2Config.getWeeklyChallengeZoomDelay());
          }
        }
        break;
      case EOS_ASSIGN_SUCCEEDED:
        // Safe to repeat, because initialize returns early once initialized.
        initialize();
        break;
      default:
    }
  }
}

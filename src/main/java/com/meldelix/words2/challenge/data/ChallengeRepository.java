/*
 * Keeps the local store of challenges, their goals, rewards and interval rewards in step with the
 * server, and publishes changes to observers. Data arrives in three ways: the full and personal
 * challenge fetches, zoom payloads passed to handleZoomEvent, and opt-in or opt-out responses.
 * Each is parsed by the serializer and written to storage. refreshAllChallenges then recomputes
 * every stored challenge's state from server-adjusted time and goal progress before anything is
 * read back. Read-back challenges are wrapped in controllers and emitted on a behavior relay only
 * when their status matches the stored status mode. initialize sets things up once and
 * foregrounding refetches; onLogout clears storage and lets initialize run again.
 */
package com.meldelix.words2.challenge.data;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeRewardController;
import com.meldelix.words2.challenge.domain.ChallengeWinConditionController;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

/**
 * Receives bus events only after initializeIfNeeded has registered it for foregrounding, and stops
 * receiving them when onLogout deregisters it.
 */
@Singleton
public class ChallengeRepository implements EventBus.IEventHandler {

  /**
   * Used as the log tag when a personal fetch fails.
   */
  private static final String logTag = ChallengeRepository.class.getSimpleName();

  @NonNull private final ChallengeProvider challengeProvider;
  @NonNull private final ChallengeSerializer challengeSerializer;
  /**
   * Package-visible rather than private, unlike the other collaborators, so classes in this
   * package can reach the storage directly.
   */
  @NonNull final ChallengeStorageService challengeStorage;
  @NonNull private final EventBus eventBus;
  /**
   * Passed with versionCode to the serializer, which uses both to pick this client's challenge
   * JSON out of a zoom response.
   */
  @NonNull private final String clientString;
  private final int versionCode;
  @NonNull private final BadgeRepository badgeRepository;
  @NonNull private final ServerTimeProvider serverTimeProvider;
  @NonNull private final ExceptionLogger exceptionLogger;
  @NonNull private final PersonalChallengeEOSConfig personalChallengeEOSConfig;
  @NonNull private final RequestFreshnessService requestFreshnessService;
  /**
   * Lists of challenge type server keys sent with each full fetch. The recently-expired list also
   * decides which expired challenges still get goal updates and which types are passed to
   * deleteExpiredChallenges.
   */
  @NonNull private List<String> supportedChallengeTypes;
  @NonNull private List<String> supportedFutureChallengeTypes;
  @NonNull private List<String> supportedRecentlyExpiredChallengeTypes;
  /**
   * Guarded by initLock. It is set true even when setup throws, so a failed setup is not retried
   * until onLogout resets it.
   */
  private boolean initialized;
  private final Object initLock = new Object();
  /**
   * Foregrounding is the only event registered; onEventDispatched ignores any other type.
   */
  @NonNull private static final Event.Type[] foregroundEventTypes = {
          Event.Type.APP_FOREGROUNDED
  };

  /**
   * A behavior relay replays its latest controller to each new subscriber, so the filtered views
   * below can show the current challenge without waiting for the next fetch.
   */
  @NonNull private BehaviorRelay<ChallengeController> updatedChallengesRelay;
  /**
   * A publish relay: subscribers receive only the challenge ids completed after they subscribe.
   */
  @NonNull private PublishRelay<Long> challengeCompletedRelay;


  @Inject
  public ChallengeRepository(@NonNull final ChallengeProvider challengeProvider,
                             @NonNull final ChallengeSerializer challengeSerializer,
                             @NonNull final ChallengeStorageService challengeStorage,
                             @Named("client_string") @NonNull String clientString,
                             @Named("version_code") int versionCode,
                             @NonNull final EventBus eventBus,
                             @NonNull final BadgeRepository badgeRepository,
                             @NonNull final ServerTimeProvider serverTimeProvider,
                             @NonNull final ExceptionLogger exceptionLogger,
                             @NonNull final PersonalChallengeEOSConfig personalChallengeEOSConfig,
                             @NonNull final RequestFreshnessService requestFreshnessService,
                             @Named("supported_challenge_types") @NonNull List<String> supportedChallengeTypes,
                             @Named("supported_future_challenge_types") @NonNull List<String> supportedFutureChallengeTypes,
                             @Named("supported_recently_expired_challenge_types") @NonNull List<String> supportedRecentlyExpiredChallengeTypes) {
    this.challengeProvider = challengeProvider;
    this.challengeSerializer = challengeSerializer;
    this.challengeStorage = challengeStorage;
    this.eventBus = eventBus;
    this.clientString = clientString;
    this.versionCode = versionCode;
    this.badgeRepository = badgeRepository;
    this.serverTimeProvider = serverTimeProvider;
    this.exceptionLogger = exceptionLogger;
    this.personalChallengeEOSConfig = personalChallengeEOSConfig;
    this.requestFreshnessService = requestFreshnessService;
    this.supportedChallengeTypes = supportedChallengeTypes;
    this.supportedFutureChallengeTypes = supportedFutureChallengeTypes;
    this.supportedRecentlyExpiredChallengeTypes = supportedRecentlyExpiredChallengeTypes;
    this.updatedChallengesRelay = BehaviorRelay.create();
    this.challengeCompletedRelay = PublishRelay.create();
  }

  /**
   * Returns at once and hands setup to UIUtils' background runner. The lock in initializeIfNeeded
   * keeps concurrent calls from doing the setup twice.
   */
  public void initialize() {
    UIUtils.runOnBackgroundThreadImmediate(new Runnable() {

      @Override
      public void run() {
        initializeIfNeeded();
      }
    });
  }

  private void initializeIfNeeded() {
    synchronized (initLock) {
      if (!initialized) {
        // Ensure the challenge statuses and challenge types that have expired are updated.
        try {
          // Refreshes first so stored states reflect the current time before the foreground
          // registration and the fetch can deliver new data.
          refreshAllChallenges();
          eventBus.registerEvent(foregroundEventTypes, this);
          this.fetchChallenges();
        } catch (Exception e) {
          // Any exception from the refresh, the registration or the fetch call is logged, and the
          // flag below is still set.
          exceptionLogger.caughtException(e);
        }
        initialized = true;
      }
    }
  }

  public void writeStatusMode(ChallengeStatus status) {
    challengeStorage.writeStatusMode(status);
  }

  public ChallengeStatus readStatusMode() {
    return challengeStorage.readStatusMode();
  }

  /**
   * Clears all stored challenge data and stops foreground refetches. Resetting the flag lets a
   * later initialize run the full setup again.
   */
  public synchronized void onLogout() {
    this.challengeStorage.clearData();
    this.eventBus.deregisterHandler(this);
    this.initialized = false;
  }

  @Override
  public void onEventDispatched(@NonNull Event event) {
    switch (event.getEventType()) {
      case APP_FOREGROUNDED: {
        this.fetchChallenges();
        break;
      }
      default: {
        break;
      }
    }
  }

  /**
   * Emits every controller that passes notifyIfStatusMatches, from fetches, zoom events and the
   * notifying setState.
   */
  public Observable<ChallengeController> getUpdatedChallenges() {
    return this.updatedChallengesRelay;
  }

  /**
   * Boxed Boolean so it can serve directly as the relay filter's predicate.
   */
  private static Boolean isActiveOfType(@NonNull final ChallengeType type,
                                        @NonNull final ChallengeController challengeController) {
    return challengeController.getType() == type && challengeController.isActive();
  }

  public Observable<ChallengeController> getActiveChallengeObservable(@NonNull final ChallengeType type) {
    // Filters the shared relay, so a late subscriber receives the replayed latest controller only
    // if it is an active challenge of this type.
    return this.updatedChallengesRelay.filter(challengeController -> isActiveOfType(type, challengeController));
  }

  private static Boolean isExpiredOfType(@NonNull final ChallengeType type,
                                         @NonNull final ChallengeController challengeController) {
    return challengeController.getType() == type && challengeController.isExpired();
  }

  public Observable<ChallengeController> getExpiredChallengeObservable(@NonNull final ChallengeType type) {
    // Same filtering as the active view, but keeps expired challenges of the given type.
    return this.updatedChallengesRelay.filter(challengeController -> isExpiredOfType(type, challengeController));
  }

  public Observable<Long> getChallengeCompletedObservable() {
    // asObservable hides the relay, so callers can subscribe but cannot push ids into it.
    return challengeCompletedRelay.asObservable();
  }

  /**
   * Handles a pushed response. It stores the challenge with its goals and rewards, recomputes
   * states, grants badges on a new completion and notifies observers. A null challenge JSON or an
   * unparseable challenge ends the call with nothing stored or emitted.
   */
  public void handleZoomEvent(@NonNull JSONObject data) {

    JSONObject challengeJson = challengeSerializer.getChallengeJsonFromZoomResponse(data, clientString, versionCode);
    if (challengeJson != null) {

      // Parse out the Challenge
      Challenge parsedChallenge = challengeSerializer.parseChallenge(challengeJson);
      if (parsedChallenge != null) {

        // Parse out the ChallengeGoals and the ChallengeRewards
        long challengeId = parsedChallenge.getChallengeId();
        List<ChallengeGoal> parsedGoals = challengeSerializer.parseChallengeGoals(challengeId, challengeJson);
        List<ChallengeReward> parsedRewards = challengeSerializer.parseChallengeRewards(challengeId, challengeJson);
        Map<Integer, List<ChallengeIntervalReward>> parsedIntervalRewards = challengeSerializer.parseChallengeIntervalRewards(challengeId, challengeJson);

        // Store them
        if (parsedGoals.size() > 0) {

          // The challenge is stored before its goals and rewards. A challenge with zero goals
          // drops the challenge, its rewards and its interval rewards, though the completion check
          // below still runs.
          this.challengeStorage.storeChallengeFromRemote(parsedChallenge);
          this.challengeStorage.storeChallengeGoalsFromRemote(parsedGoals);
          this.challengeStorage.storeChallengeRewardsFromRemote(parsedRewards);
          // An empty or absent interval-reward map skips this call, so it does not touch interval
          // rewards already stored for the challenge.
          if (!MapUtils.isEmpty(parsedIntervalRewards)) {
            this.challengeStorage.storeChallengeIntervalRewardsForChallenge(challengeId, parsedIntervalRewards);
          }
          // Recomputes all stored states so the newly stored progress decides NEWLY_COMPLETED
          // before the challenge is read back.
          this.refreshAllChallenges();

          // Reads the stored copy, because the refresh changed state in storage and not on
          // parsedChallenge. This can be null if the refresh deleted the challenge.
          Challenge refreshedChallenge = this.challengeStorage.getChallenge(parsedChallenge.getChallengeId());
          // Badges are granted only when this refresh produced NEWLY_COMPLETED. Long.parseLong
          // throws NumberFormatException if a badge reward's id is not numeric.
          if (refreshedChallenge != null && refreshedChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
            // Grant any badges
            List<ChallengeReward> rewards = this.challengeStorage.getAllChallengeRewardsForChallenge(parsedChallenge.getChallengeId());
            for (ChallengeReward reward : rewards) {
              if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                // Each badge reward dispatches its own GrantBadgeEvent on the bus.
                eventBus.dispatchEvent(new GrantBadgeEvent(Long.parseLong(reward.getUniqueIdForRewardType())));
              }
            }
          }

          // Let the UI know that the Challenge was updated.
          notifyIfStatusMatches(toController(refreshedChallenge));

        }
        // check for challenge completion event
        if (this.challengeSerializer.isChallengeCompletionEventFromZoomResponse(data)) {
          // Publishes whenever the response flags a completion, whether or not goals were stored
          // above.
          challengeCompletedRelay.call(parsedChallenge.getChallengeId());
        }
      }
    }
  }

  /**
   * Null-safe. It emits only when the controller's status equals the mode saved through
   * writeStatusMode, so controllers for any other status are dropped silently.
   */
  private void notifyIfStatusMatches(@Nullable final ChallengeController challengeController) {
    if (challengeController != null && readStatusMode() == challengeController.getStatus()) {
      this.updatedChallengesRelay.call(challengeController);
    }
  }

  public void fetchChallenges() {
    List<String> supportedChallengeTypes = this.supportedChallengeTypes;
    List<String> supportedFutureChallengeTypes = this.supportedFutureChallengeTypes;
    List<String> supportedRecentlyExpiredChallengeTypes = this.supportedRecentlyExpiredChallengeTypes;

    // The provider's JSON goes through storeFetchedChallenges with pruning on, since this is the
    // full list. Each read-back challenge becomes a controller and is emitted if its status
    // matches. Work subscribes on the executor scheduler, and errors are only logged.
    this.challengeProvider.fetchUserChallenges(supportedChallengeTypes, supportedFutureChallengeTypes, supportedRecentlyExpiredChallengeTypes)
            .flatMap(jsonObj -> ChallengeRepository.this.storeFetchedChallenges(true, jsonObj))
            .map(challenge -> ChallengeRepository.this.toController(challenge))
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(challengeController -> ChallengeRepository.this.notifyIfStatusMatches(challengeController),
                    throwable -> exceptionLogger.caughtException(throwable));

    // The personal fetch runs only when its config is enabled, and is not forced, so its freshness
    // interval can skip it.
    if (this.personalChallengeEOSConfig.isEnabled()) {
      this.fetchPersonalChallenges(false);
    }
  }

  /**
   * Stores one full fetch and returns the stored versions of the parsed challenges with states
   * recomputed. The steps run in order: opt-in states, then each challenge with its goals and
   * rewards, optional pruning, refresh, and read-back.
   */
  private Observable<Challenge> storeFetchedChallenges(boolean deleteChallenges, JSONObject jsonObj) {
    // Parse the opt-in status
    Map<ChallengeType, ChallengeOptInStatus> optInStatusesFetched = challengeSerializer.parseOptInStates(jsonObj);
    // Store the opt-in status'
    this.challengeStorage.storeOptInStates(optInStatusesFetched);

    List<Challenge> parsedChallenges = challengeSerializer.parseChallenges(jsonObj);
    for (Challenge challenge : parsedChallenges) {
      long challengeId = challenge.getChallengeId();
      List<ChallengeGoal> parsedGoals = challengeSerializer.parseChallengeGoals(challengeId, jsonObj);
      List<ChallengeReward> parsedRewards = challengeSerializer.parseChallengeRewards(challengeId, jsonObj);
      Map<Integer, List<ChallengeIntervalReward>> parsedIntervalRewards = challengeSerializer.parseChallengeIntervalRewards(challengeId, jsonObj);
      // Same zero-goal rule as handleZoomEvent, but here goals and rewards are written before the
      // challenge itself.
      if (parsedGoals.size() > 0) {
        this.challengeStorage.storeChallengeGoalsFromRemote(parsedGoals);
        this.challengeStorage.storeChallengeRewardsFromRemote(parsedRewards);
        this.challengeStorage.storeChallengeFromRemote(challenge);
        if (!MapUtils.isEmpty(parsedIntervalRewards)) {
          this.challengeStorage.storeChallengeIntervalRewardsForChallenge(challengeId, parsedIntervalRewards);
        }
      }
    }
    // Delete challenges not in incoming list only if this is a full list of challenges.
    if (deleteChallenges) {
      // Removes stored challenges absent from this response. This path passes false, while
      // storePersonalChallenges passes true.
      this.challengeStorage.deleteOtherChallenges(parsedChallenges, false);
    }

    // All challenges stored.  Now, we have to update their statuses.
    this.refreshAllChallenges();

    // Reads back from storage so emitted challenges carry refreshed states. A parsed challenge
    // without goals appears only if storage already holds one with that id.
    List<Challenge> challengesToSend = new ArrayList<>();
    for (Challenge challenge : parsedChallenges) {
      Challenge resultChallenge = this.challengeStorage.getChallenge(challenge.getChallengeId());
      if (resultChallenge != null) {
        challengesToSend.add(resultChallenge);
      }
    }
    // Emits each challenge in turn into the outer flatMap. An empty list completes with nothing
    // emitted, so no observer is notified.
    return Observable.from(challengesToSend);
  }

  /**
   * force swaps the configured freshness interval for 0. The request is tracked before it is made,
   * and handlePersonalFetchError clears that tracking on failure, so a failed attempt does not
   * hold back the next call.
   */
  public void fetchPersonalChallenges(Boolean force) {
    Integer freshnessInterval = force ? 0 : Config.getFetchPersonalChallengesFreshnessInterval();
    if (!this.requestFreshnessService.shouldMakeRequest("fetchPersonalChallenges", freshnessInterval)) {
      return;
    }
    this.requestFreshnessService.trackRequest("fetchPersonalChallenges");
    // Same pipeline as fetchChallenges, except that errors go to handlePersonalFetchError instead
    // of only being logged.
    this.challengeProvider.fetchPersonalChallenges()
            .flatMap(jsonObj -> this.storePersonalChallenges(jsonObj))
            .map(challenge -> ChallengeRepository.this.toController(challenge))
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(challengeController -> ChallengeRepository.this.notifyIfStatusMatches(challengeController),
                    throwable -> this.handlePersonalFetchError(throwable));
  }

  /**
   * Same steps as storeFetchedChallenges, but pruning always runs, with the flag set to true.
   */
  private Observable<Challenge> storePersonalChallenges(JSONObject jsonObj) {
    // Parse the opt-in status
    Map<ChallengeType, ChallengeOptInStatus> optInStatusesFetched = challengeSerializer.parseOptInStates(jsonObj);
    // Store the opt-in status'
    this.challengeStorage.storeOptInStates(optInStatusesFetched);

    List<Challenge> parsedChallenges = challengeSerializer.parseChallenges(jsonObj);
    for (Challenge challenge : parsedChallenges) {
      long challengeId = challenge.getChallengeId();
      List<ChallengeGoal> parsedGoals = challengeSerializer.parseChallengeGoals(challengeId, jsonObj);
      List<ChallengeReward> parsedRewards = challengeSerializer.parseChallengeRewards(challengeId, jsonObj);
      Map<Integer, List<ChallengeIntervalReward>> parsedIntervalRewards = challengeSerializer.parseChallengeIntervalRewards(challengeId, jsonObj);

      if (parsedGoals.size() > 0) {
        this.challengeStorage.storeChallengeGoalsFromRemote(parsedGoals);
        this.challengeStorage.storeChallengeRewardsFromRemote(parsedRewards);
        this.challengeStorage.storeChallengeFromRemote(challenge);
        if (!MapUtils.isEmpty(parsedIntervalRewards)) {
          this.challengeStorage.storeChallengeIntervalRewardsForChallenge(challengeId, parsedIntervalRewards);
        }
      }
    }
    // Delete persisted personal challenges not in incoming list
    this.challengeStorage.deleteOtherChallenges(parsedChallenges, true);

    // All challenges stored.  Now, we have to update their statuses.
    this.refreshAllChallenges();

    // Read-back works as in storeFetchedChallenges: only challenges storage still holds after the
    // refresh are emitted.
    List<Challenge> challengesToSend = new ArrayList<>();
    for (Challenge challenge : parsedChallenges) {
      Challenge resultChallenge = this.challengeStorage.getChallenge(challenge.getChallengeId());
      if (resultChallenge != null) {
        challengesToSend.add(resultChallenge);
      }
    }
    return Observable.from(challengesToSend);
  }

  private void handlePersonalFetchError(Throwable t) {
    // reset the request's freshness as we errored
    this.requestFreshnessService.clearRequest("fetchPersonalChallenges");
    // Logged under logTag after the tracking is cleared.
    exceptionLogger.caughtException(logTag, t);
  }

  /**
   * Parses and stores on whichever thread calls it. The opt-in and opt-out paths call it from a
   * newly started thread.
   */
  public void handleOptStatusResponse(JSONObject jsonObj) {
    // Parse the opt-in status
    Map<ChallengeType, ChallengeOptInStatus> optInStatusesFetched = challengeSerializer.parseOptInStates(jsonObj);

    // Store the opt-in status'
    this.challengeStorage.storeOptInStates(optInStatusesFetched);
  }

  /**
   * The request runs and the status is stored even with a null callback; results go to the
   * callback on the main thread.
   */
  public void optInWithChallengeType(@NonNull final ChallengeType type,
                                     @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback) {
    this.challengeProvider.optInWithChallengeType(type, new RemoteServiceCallback<JSONObject>() {
      // Does nothing; this wrapper acts only in onError and onComplete.
      @Override
      public void onPostExecute(int responseCode, int businessError, int remoteServiceError, boolean serverMaintenanceMode, boolean forceUpdateNeeded, @Nullable JSONObject result) {
      }

      @Override
      public void onError(int requestId, RemoteServiceErrorCode errorCode, String reason) {
        // A new main-looper Handler posts the error to the main thread. The null check on the
        // callback happens at delivery time.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int finalRequestId = requestId;
        mainHandler.post(() -> {
          if (callback != null) {
            callback.onError(finalRequestId, errorCode, reason);
          }
        });
      }

      /**
       * Stores the opt-in status on a new thread, then reports it on the main thread.
       * @param requestId
       * @param json
       */
      @Override
      public void onComplete(int requestId, @Nullable JSONObject json) {
        final int finalRequestId = requestId;
        // Parsing and storage run on a newly started thread rather than the caller's. The status
        // passed back is read from storage for this type after the write.
        new Thread(() -> {
          ChallengeRepository.this.handleOptStatusResponse(json);
          final ChallengeOptInStatus optInStatus = ChallengeRepository.this.challengeStorage.getOptInStatusForChallengeType(type);
          final Handler mainHandler = new Handler(Looper.getMainLooper());
          mainHandler.post(() -> {
            if (callback != null) {
              callback.onComplete(finalRequestId, optInStatus);
            }
          });
        }).start();
      }
    });
  }

  /**
   * Same flow as optInWithChallengeType, but through the provider's opt-out request.
   */
  public void optOutWithChallengeType(@NonNull final ChallengeType type,
                                      @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback) {
    this.challengeProvider.optOutWithChallengeType(type, new RemoteServiceCallback<JSONObject>() {
      @Override
      public void onPostExecute(int responseCode, int businessError, int remoteServiceError, boolean serverMaintenanceMode, boolean forceUpdateNeeded, @Nullable JSONObject result) {
      }

      @Override
      public void onError(int requestId, RemoteServiceErrorCode errorCode, String reason) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int finalRequestId = requestId;
        mainHandler.post(() -> {
          if (callback != null) {
            callback.onError(finalRequestId, errorCode, reason);
          }
        });
      }

      @Override
      public void onComplete(int requestId, @Nullable JSONObject json) {
        final int finalRequestId = requestId;
        new Thread(() -> {
          // Stores the returned opt-in states, then reads back the status for this type before
          // posting it to the main thread.
          ChallengeRepository.this.handleOptStatusResponse(json);
          final ChallengeOptInStatus optInStatus = ChallengeRepository.this.challengeStorage.getOptInStatusForChallengeType(type);
          final Handler mainHandler = new Handler(Looper.getMainLooper());
          mainHandler.post(() -> {
            if (callback != null) {
              callback.onComplete(finalRequestId, optInStatus);
            }
          });
        }).start();
      }
    });
  }

  /**
   * Challenge and play-period ids are strings here, unlike the long ids used elsewhere. The raw
   * JSON result is forwarded unchanged.
   */
  public void bypassAttemptWaitCooldown(@NonNull String challengeId,
                                        @NonNull String topPlayPeriodId,
                                        @Nullable RemoteServiceCallback<JSONObject> callback) {
    challengeProvider.bypassAttemptWaitCooldown(challengeId, topPlayPeriodId, new RemoteServiceCallback<JSONObject>() {
      // Triggers a full refetch, so local challenges reflect the bypass. Delivering the result to
      // the caller is left to onError and onComplete.
      @Override
      public void onPostExecute(int responseCode, int businessError, int remoteServiceError, boolean serverMaintenanceMode, boolean forceUpdateNeeded, @Nullable JSONObject result) {
        // refresh the challenges once the request is done
        fetchChallenges();
      }

      @Override
      public void onError(int requestId, RemoteServiceErrorCode errorCode, String reason) {
        // Error posted to the main thread; a null callback is skipped there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
          if (callback != null) {
            callback.onError(requestId, errorCode, reason);
          }
        });
      }

      @Override
      public void onComplete(int requestId, @Nullable JSONObject json) {
        // Result posted to the main thread; a null callback is skipped there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
          if (callback != null) {
            callback.onComplete(requestId, json);
          }
        });
      }
    });
  }

  @Nullable
  public ChallengeController getActiveChallenge(@NonNull final ChallengeType challengeType) {
    // Returns null when storage has no active challenge of this type, because toController maps
    // null to null.
    Challenge activeChallenge = this.challengeStorage.getActiveChallenge(challengeType);
    return toController(activeChallenge);
  }

  @Nullable
  public ChallengeController getLatestExpiredChallenge(@NonNull final ChallengeType challengeType) {
    final List<Challenge> expiredChallenges = this.challengeStorage.getChallengesWithStateAndType(ChallengeState.EXPIRED, challengeType);
    if (ListUtils.isEmpty(expiredChallenges)) {
      return null;
    }
    // Sorts the stored list in place, latest end time first. For example, end times 300, 100 and
    // 200 become 300, 200, 100, and the challenge ending at 300 is returned.
    Collections.sort(expiredChallenges, (Challenge lhs, Challenge rhs) -> compareByEndTime(lhs, rhs));
    return toController(expiredChallenges.get(0));
  }

  private static int compareByEndTime(@NonNull final Challenge lhs,
                                      @NonNull final Challenge rhs) {
    // Returns -1 when lhs ends after rhs and 1 otherwise. With lhs at 300 and rhs at 100 it gives
    // -1, so lhs sorts first.
    return lhs.getEndTime().after(rhs.getEndTime()) ? -1 : 1;
  }

  @NonNull
  public List<ChallengeController> getAllChallengesWithType(@NonNull final ChallengeType challengeType) {
    // Each challenge goes through toController, which runs its own storage and badge lookups, so
    // cost grows with the number of challenges. No stored challenges gives an empty list.
    List<Challenge> challenges = this.challengeStorage.getChallengesWithType(challengeType);
    List<ChallengeController> challengeControllers = new ArrayList<>();

    for (Challenge challenge : challenges) {
      challengeControllers.add(toController(challenge));
    }
    return challengeControllers;
  }

  @Nullable
  public ChallengeOptInStatus getOptInStatusForChallengeType(@NonNull final ChallengeType challengeType) {
    return this.challengeStorage.getOptInStatusForChallengeType(challengeType);
  }

  /**
   * A null controller is ignored. The controller is updated first, and its resulting hidden flag
   * is what gets persisted.
   */
  public void setIsHidden(@Nullable ChallengeController challengeController, boolean isHidden) {
    if (challengeController != null) {
      challengeController.setIsHidden(isHidden);
      this.challengeStorage.saveIsHidden(challengeController.getChallengeId(), challengeController.isHidden());
    }
  }

  /**
   * Updates the controller, persists its state, then emits it if its status matches the status
   * mode.
   */
  public void setState(@Nullable ChallengeController challengeController, @NonNull ChallengeState newState) {
    if (challengeController != null) {
      challengeController.setChallengeState(newState);
      this.challengeStorage.saveState(challengeController.getChallengeId(), challengeController.getState());
      notifyIfStatusMatches(challengeController);
    }
  }

  /**
   * Persists the state like the overload above but emits nothing on the relay.
   */
  public void setState(@Nullable ChallengeController challengeController,
                       int index,
                       @NonNull ChallengeState newState) {
    if (challengeController != null) {
      challengeController.setChallengeState(newState);
      this.challengeStorage.saveState(challengeController.getChallengeId(), challengeController.getState());
    }
  }

  public void setGoalState(@Nullable ChallengeGoalController challengeGoalController, @NonNull ChallengeGoalState newState) {
    if (challengeGoalController != null) {
      challengeGoalController.setGoalState(newState);
      // Persists newState directly rather than reading it back from the controller.
      this.challengeStorage.saveGoalState(challengeGoalController.getUniqueIdentifier(), newState);
    }
  }

  public void storeCompletionTimestamp(@NonNull ChallengeController challengeController, long timestamp) {
    // Completion timestamps are keyed by challenge type, so every challenge of one type shares a
    // single stored value.
    this.challengeStorage.storeChallengeCompletionTimestamp(challengeController.getType(), timestamp);
  }

  public long getCompletionTimestamp(@NonNull ChallengeController challengeController) {
    return this.challengeStorage.getChallengeCompletionTimestamp(challengeController.getType());
  }

  public void storeLastProgressNotifTimestamp(@NonNull ChallengeController challengeController, long timestamp) {
    // Also keyed by type, not by challenge id.
    this.challengeStorage.storeLastProgressNotifTimestamp(challengeController.getType(), timestamp);
  }

  public long getLastProgressNotifTimestamp(@NonNull ChallengeController challengeController) {
    return this.challengeStorage.getLastProgressNotifTimestamp(challengeController.getType());
  }

  /**
   * updateChallengeState also uses this to move INVALID interval rewards to IN_PROGRESS,
   * persisting each one immediately.
   */
  public void setIntervalRewardState(@Nullable ChallengeIntervalRewardController intervalRewardController,
                              @NonNull ChallengeIntervalRewardState newState) {
    if (intervalRewardController != null) {
      intervalRewardController.setState(newState);
      this.challengeStorage.saveIntervalRewardState(intervalRewardController.getUniqueIdentifier(), newState);
    }
  }

  @Nullable
  private ChallengeController toController(@Nullable Challenge challenge) {
    if (challenge == null) {
      return null;
    }
    long challengeId = challenge.getChallengeId();
    List<ChallengeGoal> goalsObjects = this.challengeStorage.getChallengeGoalsForChallenge(challengeId);
    List<ChallengeGoalController> goals = new ArrayList<>();
    for (ChallengeGoal goal : goalsObjects) {
      goals.add(new ChallengeGoalController(goal));
    }

    List<ChallengeReward> rewardObjects = this.challengeStorage.getChallengeRewardsForChallenge(challengeId);
    List<ChallengeRewardController> rewards = new ArrayList<>();
    for (ChallengeReward reward : rewardObjects) {
      BadgeController badge = null;
      if (reward.getRewardType() == ChallengeRewardType.BADGE) {
        // A badge reward carries the badge id as a string, parsed to a long for the lookup; other
        // reward types get a null badge.
        badge = this.badgeRepository.getBadge(Long.parseLong(reward.getUniqueIdForRewardType()));
      }

      rewards.add(new ChallengeRewardController(reward, badge));
    }

    Map<Integer, List<ChallengeIntervalReward>> intervalRewardObjects = this.challengeStorage.getChallengeIntervalRewardsForChallenge(challengeId);
    // Stays null when storage has no interval rewards, so the controller receives null rather than
    // an empty map.
    Map<Integer, List<ChallengeIntervalRewardController>> intervalRewards = null;
    if (!MapUtils.isEmpty(intervalRewardObjects)) {
      intervalRewards = new HashMap<>();
      for (Integer winConditionIndex : intervalRewardObjects.keySet()) {
        List<ChallengeIntervalReward> intervalRewardsForWinCondition = intervalRewardObjects.get(winConditionIndex);
        List<ChallengeIntervalRewardController> controllerList = new ArrayList<>();
        for (ChallengeIntervalReward intervalReward : intervalRewardsForWinCondition) {
          controllerList.add(new ChallengeIntervalRewardController(intervalReward));
        }
        intervalRewards.put(winConditionIndex, controllerList);
      }
    }

    return new ChallengeController(challenge, goals, rewards, intervalRewards);
  }

  /**
   * States are computed and saved before deletion runs, so the deletion pass sees the states just
   * computed.
   */
  private void refreshAllChallenges() {
    saveAllChallengeStates();
    deleteExpiredChallenges();
  }

  /**
   * Recomputes each stored challenge's state in memory, then persists it. The state is saved even
   * when updateChallengeState returns early.
   */
  private void saveAllChallengeStates() {
    List<Challenge> allChallenges = this.challengeStorage.getAllChallenges();
    for (Challenge challenge : allChallenges) {
      long challengeId = challenge.getChallengeId();
      List<ChallengeGoal> challengeGoals = this.challengeStorage.getChallengeGoalsForChallenge(challengeId);
      updateChallengeState(challenge, challengeGoals);
      this.challengeStorage.saveState(challengeId, challenge.getState());
      // Store the goals also
      for (ChallengeGoal goal : challengeGoals) {
        // Goal states are saved one call per goal, after the challenge's own state.
        this.challengeStorage.saveGoalState(goal.getUniqueIdentifier(), goal.getState());
      }
    }
  }

  /**
   * Updates the state of the challenge and its goals from the end time and the goal progress.
   * @param challenge
   */
  private void updateChallengeState(final @NonNull Challenge challenge, @NonNull final List<ChallengeGoal> dbChallengeGoals) {
    // Determine if the challenge has expired first.
    final long endTime = challenge.getEndTime().getTime();
    // Uses ServerTimeProvider's client-server adjusted time, so expiry does not rest on the raw
    // device clock alone.
    final long currentServerTime = this.serverTimeProvider.getClientServerAdjustedTime();

    // An end time equal to now counts as expired: with endTime 1000 and now 1000, hasExpired is
    // true.
    boolean hasExpired = endTime <= currentServerTime;
    ChallengeState localState = challenge.getState();
    // A previously EXPIRED challenge whose end time is now in the future becomes INVALID, which
    // the switch below resolves to NEW or COMPLETED.
    if (hasExpired) {
      challenge.setChallengeState(ChallengeState.EXPIRED);
    } else if (localState == ChallengeState.EXPIRED) {
      // the end time is no longer in the past, so reset the state
      challenge.setChallengeState(ChallengeState.INVALID);
    }

    boolean isCompleted = false;
    boolean isCorrupt = false;
    // Re-read so the switch below acts on the state after the expiry step, not on what was loaded.
    localState = challenge.getState();
    // Expired challenges whose type is not in the recently-expired list stop here with their goals
    // left as they are; the caller still saves their EXPIRED state.
    if (localState == ChallengeState.EXPIRED &&
            !this.supportedRecentlyExpiredChallengeTypes.contains(challenge.getType().getServerKey())) {
      return;
    }

    for (ChallengeGoal goal : dbChallengeGoals) {
      ChallengeGoalState goalState = goal.getState();
      // A goal of INVALID type marks the goal INVALID and flags the whole challenge as corrupt.
      if (goal.getType() == ChallengeGoalType.INVALID) {
        goal.setState(ChallengeGoalState.INVALID);
        isCorrupt = true;
      } else if (goal.getCurrentProgress() >= 0 && goal.getTargetProgress() >= 0) {
        if (goal.getCurrentProgress() < goal.getTargetProgress()) {
          goal.setState(ChallengeGoalState.IN_PROGRESS);
        } else if (goalState == ChallengeGoalState.INVALID || goalState == ChallengeGoalState.IN_PROGRESS) {
          // Repeatable goals are newly completed only once the progress reaches the next multiple of the target.
          long requiredTargetProgress = goal.getTargetProgress() * (goal.getNumTimesCompleted() + 1);
          // For example, take a repeatable goal with target 5, completed once, and progress 12.
          // The required progress is 5 × 2 = 10, and 12 ≥ 10, so the goal becomes NEWLY_COMPLETED.
          // With progress 7 no branch sets a state, so the goal keeps its current one.
          if (!goal.isRepeatable()
              || (goal.isRepeatable() && goal.getCurrentProgress() >= requiredTargetProgress)) {
            goal.setState(ChallengeGoalState.NEWLY_COMPLETED);

            // number of times goal has been completed, this can be > 1
            long numTimesCompleted = goal.getCurrentProgress() / goal.getTargetProgress();

            // Integer division floors, so 12 / 5 saves a count of 2. This count is written at
            // once, unlike the goal state, which the caller saves later.
            this.challengeStorage.saveGoalNumTimesCompleted(goal.getUniqueIdentifier(), numTimesCompleted);
          }
        } else if (goalState == ChallengeGoalState.NEWLY_COMPLETED) {
          // Newly completed goals keep their state
        } else if (goalState == ChallengeGoalState.COMPLETED && goal.isRepeatable()) {
          // For repeated goals, change state back to progress
          goal.setState(ChallengeGoalState.IN_PROGRESS);
        } else {
          // Any other state with progress at or past the target, such as a non-repeatable
          // COMPLETED goal or a CORRUPT one, becomes COMPLETED.
          goal.setState(ChallengeGoalState.COMPLETED);
        }
      } else {
        // Negative current or target progress marks the goal CORRUPT but, unlike an INVALID goal
        // type, does not set isCorrupt.
        goal.setState(ChallengeGoalState.CORRUPT);
      }
    }

    // toController reloads goals, rewards and interval rewards for this id from storage.
    ChallengeController controller = this.toController(challenge);

    float completionPercentage = controller.getCompletionPercent(true);
    // A completion fraction of 1 or more counts as completed.
    isCompleted = completionPercentage >= 1f;

    // set all INVALID interval reward states to IN_PROGRESS
    List<ChallengeWinConditionController> winConditionControllers = controller.getWinConditions();
    if (!ListUtils.isEmpty(winConditionControllers)) {
      for (ChallengeWinConditionController winConditionController : winConditionControllers) {
        // for each interval reward of the win condition set IN_PROGRESS if its state is INVALID
        List<ChallengeIntervalRewardController> intervalRewardControllers = controller.getIntervalRewards(winConditionController);
        if (!ListUtils.isEmpty(intervalRewardControllers)) {
          for (ChallengeIntervalRewardController intervalRewardController : intervalRewardControllers) {
            if (intervalRewardController.getState() == ChallengeIntervalRewardState.INVALID) {
              this.setIntervalRewardState(intervalRewardController, ChallengeIntervalRewardState.IN_PROGRESS);
            }
          }
        }
      }
    }

    // Update the state
    if (isCorrupt) {
      // Any corrupt goal forces INVALID. A later refresh resolves that to NEW or COMPLETED once no
      // goal is corrupt.
      challenge.setChallengeState(ChallengeState.INVALID);
    } else {
      // NEW stays NEW even when complete. IN_PROGRESS becomes NEWLY_COMPLETED only when complete.
      // INVALID goes straight to COMPLETED, skipping NEWLY_COMPLETED, so handleZoomEvent grants no
      // badges for it. All other listed states are left unchanged.
      switch (localState) {
        case NEW: {
          break;
        }
        case IN_PROGRESS: {
          if (isCompleted) {
            challenge.setChallengeState(ChallengeState.NEWLY_COMPLETED);
            break;
          } else {
            return;
          }
        }
        case INVALID: {
          if (isCompleted) {
            challenge.setChallengeState(ChallengeState.COMPLETED);
            return;
          } else {
            challenge.setChallengeState(ChallengeState.NEW);
            return;
          }
        }
        case EXPIRED:
        case COMPLETED:
        case CORRUPT:
        case NEWLY_COMPLETED: {
          return;
        }
        default: {
          // An unknown state is logged rather than thrown, so the refresh goes on to the remaining
          // challenges.
          exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId() + " is in an unknown state"));
          return;
        }
      }
    }
  }

  /**
   * Converts each recently-expired server key to a ChallengeType and passes the list to storage. A
   * null key list passes an empty list.
   */
  private void deleteExpiredChallenges() {
    List<ChallengeType> challengeTypes = new ArrayList<>();

    List<String> recentlyExpiredTypes = this.supportedRecentlyExpiredChallengeTypes;

    if (recentlyExpiredTypes != null) {
      for (String serverKey : recentlyExpiredTypes) {
        challengeTypes.add(ChallengeType.fromServerKey(serverKey));
      }
    }

    this.challengeStorage.deleteExpiredChallenges(challengeTypes);
  }
}

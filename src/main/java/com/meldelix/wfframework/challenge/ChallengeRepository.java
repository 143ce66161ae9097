/*
 * Keeps a local store of challenges, their goals and opt-in states in step with the server, and
 * hands them out as controller objects. Remote data arrives through fetchChallenges, which
 * initialize and each APP_FOREGROUNDED event trigger, or through handleZoomEvent. Both paths parse
 * JSON with the serializer, write it through the storage service, run updateChallengeStates and
 * then dispatch CHALLENGE_DATABASE_MODIFIED on the event bus. Opt-in and opt-out calls store the
 * opt-in map the server returns and report back on the main looper. onLogout clears stored data
 * and unregisters, so a later initialize runs its setup again.
 */
package com.meldelix.wfframework.challenge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.network.challenge.ChallengeProvider;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ChallengeRepository implements EventBus.IEventHandler {

    private final ChallengeProvider challengeProvider;
    final ChallengeSerializer serializer;
    final ChallengeStorageService storageService;
    final EventBus eventBus;

    private final String clientString;
    private final String versionName;

    /**
     * Guards initialize so it registers and fetches once per login; onLogout resets it, and both
     * methods are synchronized so they cannot interleave.
     */
    private boolean initialized;

    /**
     * The only event type this handler registers for, matching the single case in
     * onEventDispatched.
     */
    private static final Event.Type[] foregroundEventTypes = {
            Event.Type.APP_FOREGROUNDED,
    };

    private final BadgeRepository badgeRepository;
    private final ServerTimeProvider serverTimeProvider;

    @Inject
    public ChallengeRepository(ChallengeProvider challengeProvider,
                               ChallengeSerializer challengeSerializer,
                               ChallengeStorageService challengeStorageService,
                               @Named("client_string") String clientString,
                               @Named("version_name") String versionName,
                               EventBus eventBus,
                               BadgeRepository badgeRepository,
                               ServerTimeProvider serverTimeProvider) {

        this.challengeProvider = challengeProvider;
        this.serializer = challengeSerializer;
        this.storageService = challengeStorageService;
        this.eventBus = eventBus;
        this.clientString = clientString;
        this.versionName = versionName;
        this.badgeRepository = badgeRepository;
        this.serverTimeProvider = serverTimeProvider;
    }

    /**
     * Stored states are recomputed on the calling thread before registering and fetching, so
     * expired or completed challenges are already settled when fresh data starts arriving.
     */
    public synchronized void initialize() {
        if(!this.initialized) {
            updateChallengeStates();
            eventBus.registerEvent(foregroundEventTypes, this);
            fetchChallenges();
            this.initialized = true;
        }
    }

    /**
     * Clearing storage, deregistering and resetting the flag together let the next initialize
     * register and fetch again from an empty store.
     */
    public synchronized void onLogout() {
        storageService.clearData();
        eventBus.deregisterHandler(this);
        initialized = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Any other event type falls through the switch and is ignored.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED: {
                fetchChallenges();
                break;
            }
        }
    }


    /**
     * A null challenge JSON or an unparsable challenge is dropped silently; a challenge with no
     * goals is reported through caughtException and nothing is stored for it.
     */
    @WorkerThread
    public void handleZoomEvent(@NonNull JSONObject zoomEventJson) {
        JSONObject challengeJson = serializer.getChallengeJsonFromZoomResponse(zoomEventJson, clientString, versionName);
        if(challengeJson != null) {
            Challenge challenge = serializer.parseChallenge(challengeJson);
            if (challenge != null) {
                List<ChallengeGoal> challengeGoals = serializer.parseChallengeGoals(challenge.getChallengeId(), challengeJson);
                if (challengeGoals.size() > 0) {
                    storageService.storeChallengeFromRemote(challenge);
                    storageService.storeChallengeGoalsFromRemote(challengeGoals);
                    updateChallengeStates();
                    Challenge record = storageService.getChallenge(challenge.getChallengeId());
                    // The record is read back because updateChallengeStates writes the new state
                    // to storage, not to the parsed object; the badge event is sent before the
                    // database-modified event.
                    if (record != null && record.getState() == ChallengeState.NEWLY_COMPLETED) {
                        eventBus.dispatchEvent(new GrantBadgeEvent(challenge.getBadgeId()));
                    }
                    eventBus.dispatchEvent(new Event(Event.Type.CHALLENGE_DATABASE_MODIFIED));
                }
                else {
                    WFApplication.getInstance().caughtException(new Exception("Challenge " + challenge.getChallengeId() + " has no valid goals"));
                }
            }
        }
    }

    /**
     * With no callback, results surface only through storage and the CHALLENGE_DATABASE_MODIFIED
     * event.
     */
    public void fetchChallenges() {
        fetchChallenges(null);
    }

    /**
     * The callback, when given, receives one controller per parsed challenge, or an error.
     */
    private void fetchChallenges(final RemoteServiceCallback<List<ChallengeController>> callback) {
        challengeProvider.fetchUserChallenges(new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(final int statusCode, final JSONObject json) {
                // On a null response the error is reported and passed to the callback on the
                // thread that delivered the response, without posting to the main looper.
                if(json == null) {
                    WFApplication.getInstance().caughtException(new JSONException("Challenges Fetch result is invalid json: " + statusCode));
                    if(callback != null) {
                        callback.onError(statusCode, RemoteServiceErrorCode.ValidationFailed, "Challenge Fetch returned invalid json");
                    }
                } else {
                    // Each fetch starts its own thread for parsing and storage, so the thread that
                    // delivered the response is not held by this work.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Opt-in states are stored even when the response contains no
                            // challenges.
                            Map<ChallengeType, ChallengeOptInStatus> optInStatesMap = serializer.parseOptInStates(json);
                            storageService.storeOptInStates(optInStatesMap);
                            final List<Challenge> challenges = serializer.parseChallenges(json);
                            for (Challenge challenge : challenges) {
                                // Goals are picked out of the whole response by challenge id; here
                                // they are stored before their challenge, the reverse of
                                // handleZoomEvent.
                                List<ChallengeGoal> challengeGoals = serializer.parseChallengeGoals(challenge.getChallengeId(), json);
                                if (challengeGoals.size() > 0) {
                                    storageService.storeChallengeGoalsFromRemote(challengeGoals);
                                    storageService.storeChallengeFromRemote(challenge);
                                }
                                else {
                                    WFApplication.getInstance().caughtException(new Exception("Challenge " + challenge.getChallengeId() + " has no valid goals"));
                                }
                            }

                            // States are recomputed once, after every challenge in the response
                            // has been stored.
                            updateChallengeStates();
                            eventBus.dispatchEvent(new Event(Event.Type.CHALLENGE_DATABASE_MODIFIED));

                            // Every parsed challenge gets a controller, including those skipped
                            // above for having no goals; toController reads goals back from
                            // storage.
                            final List<ChallengeController> controllers = new ArrayList<>();
                            for (Challenge challenge : challenges) {
                                controllers.add(toController(challenge));
                            }
                            // The result is posted to the main looper; with a null callback the
                            // posted task does nothing.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null)
                                        callback.onComplete(statusCode, controllers);
                                }
                            });

                        }
                    });
                    thread.start();
                }
            }

            // No work is done here; results are handled in onComplete and onError.
            @Override
            public void onPostExecute(int networkStatusCode, int operationStatusCode, int serverStatusCode, boolean bWasCanceled, boolean bExpectedFailure, JSONObject resultJson) {

            }

            // Errors are forwarded on the main looper, and only when a callback was given.
            @Override
            public void onError(final int statusCode, final RemoteServiceErrorCode token, final String message) {
                if(callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(statusCode, token, message);
                        }
                    });
                }
            }
        });
    }

    /**
     * On success, the whole opt-in map from the response is stored, then the requested type's
     * status is read back from storage, so the callback sees the stored value rather than a parsed
     * one.
     */
    public void optInWithChallengeType(@NonNull final ChallengeType challengeType, @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback) {
        challengeProvider.optInWithChallengeType(challengeType, new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(final int statusCode, final JSONObject json) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<ChallengeType, ChallengeOptInStatus> optInStatesMap = serializer.parseOptInStates(json);
                        storageService.storeOptInStates(optInStatesMap);
                        final ChallengeOptInStatus status = storageService.getOptInStatusForChallengeType(challengeType);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onComplete(statusCode, status);
                                }
                            }
                        });
                    }
                });
                thread.start();
            }

            @Override
            public void onPostExecute(int networkStatusCode, int operationStatusCode, int serverStatusCode, boolean bWasCanceled, boolean bExpectedFailure, JSONObject resultJson) {

            }

            @Override
            public void onError(final int statusCode, final RemoteServiceErrorCode token, final String message) {
                // The task is posted even with a null callback; the null check runs on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) {
                            callback.onError(statusCode, token, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirrors optInWithChallengeType, calling the provider's opt-out endpoint instead.
     */
    public void optOutWithChallengeType(@NonNull final ChallengeType challengeType, @Nullable final RemoteServiceCallback<ChallengeOptInStatus> callback) {
        challengeProvider.optOutWithChallengeType(challengeType, new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(final int statusCode, final JSONObject json) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<ChallengeType, ChallengeOptInStatus> optInStatesMap = serializer.parseOptInStates(json);
                        storageService.storeOptInStates(optInStatesMap);
                        final ChallengeOptInStatus status = storageService.getOptInStatusForChallengeType(challengeType);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onComplete(statusCode, status);
                                }
                            }
                        });
                    }
                });
                thread.start();
            }

            @Override
            public void onPostExecute(int networkStatusCode, int operationStatusCode, int serverStatusCode, boolean bWasCanceled, boolean bExpectedFailure, JSONObject resultJson) {

            }

            @Override
            public void onError(final int statusCode, final RemoteServiceErrorCode token, final String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) {
                            callback.onError(statusCode, token, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null when storage has no active weekly challenge, because toController maps null to
     * null.
     */
    @Nullable
    public ChallengeController getActiveWeeklyChallenge() {
        Challenge challenge = this.storageService.getActiveChallenge(ChallengeType.WEEKLY);
        return toController(challenge);
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType challengeType) {
        return storageService.getOptInStatusForChallengeType(challengeType);
    }

    /**
     * The controller's field is set directly and then persisted by id; a null controller is
     * ignored.
     */
    public void setIsHidden(@Nullable ChallengeController challengeController, boolean isHidden) {
        if (challengeController != null) {
            challengeController.hidden = isHidden;
            storageService.saveIsHidden(challengeController.getChallengeId(), challengeController.isHidden());
        }
    }

    /**
     * Updates the controller in memory, then persists the state by challenge id; a null controller
     * is ignored.
     */
    public void setState(@Nullable ChallengeController challengeController, @NonNull ChallengeState state) {
        if (challengeController != null) {
            challengeController.state = state;
            storageService.saveState(challengeController.getChallengeId(), challengeController.getState());
        }
    }

    /**
     * Goals come from storage and the badge from the badge repository by the record's badge id, so
     * a controller reflects stored goals, not any parsed list.
     */
    @Nullable
    final ChallengeController toController(@Nullable Challenge record) {
        if (record == null) {
            return null;
        }
        else {
            List<ChallengeGoal> goalRecords = this.storageService.getChallengeGoalsForChallenge(record.getChallengeId());
            ArrayList<ChallengeGoalController> goalControllers = new ArrayList<>();
            for (ChallengeGoal goalRecord : goalRecords) {
                goalControllers.add(new ChallengeGoalController(goalRecord));
            }
            BadgeController badge = badgeRepository.getBadge(record.getBadgeId());
            return new ChallengeController(record, goalControllers, badge);
        }
    }

    /**
     * Recomputes the state of every stored challenge and its goals from their progress,
     * expiring challenges past their end time, then persists the states.
     */
    @WorkerThread
    final void updateChallengeStates() {
        List<Challenge> challenges = storageService.getAllChallenges();
        for (Challenge challenge : challenges) {
            List<ChallengeGoal> goals = storageService.getChallengeGoalsForChallenge(challenge.getChallengeId());
            ChallengeState challengeState = challenge.getState();

            // EXPIRED challenges skip recomputation, yet their state and their goals' states are
            // still written back below.
            if (challengeState != ChallengeState.EXPIRED) {
                // Times are compared in milliseconds against the server-adjusted clock: an end
                // time of 1000 with a clock of 1001 expires the challenge, while equal values do
                // not. Goal states are left as they were when the challenge expires.
                if (challenge.getEndTime().getTime() < serverTimeProvider.getClientServerAdjustedTime()) {
                    challenge.setChallengeState(ChallengeState.EXPIRED);
                } else {
                    int completedGoals = 0;
                    boolean hasInvalidGoal = false;
                    // Goals are classified in this order: invalid type, then negative progress as
                    // CORRUPT, then current at or above target as COMPLETED. For example, 5 of 5
                    // counts as completed, 4 of 5 is IN_PROGRESS, and -1 of 5 is CORRUPT and never
                    // counted.
                    for (ChallengeGoal goal : goals) {
                        if (goal.getType() == ChallengeGoalType.INVALID) {
                            hasInvalidGoal = true;
                            goal.setState(ChallengeGoalState.INVALID);
                        } else if (goal.getCurrentProgress() < 0 || goal.getTargetProgress() < 0) {
                            goal.setState(ChallengeGoalState.CORRUPT);
                        } else if (goal.getCurrentProgress() >= goal.getTargetProgress()) {
                            goal.setState(ChallengeGoalState.COMPLETED);
                            completedGoals++;
                        } else {
                            goal.setState(ChallengeGoalState.IN_PROGRESS);
                        }
                    }

                    // A single invalid goal makes the whole challenge INVALID, whatever its
                    // previous state.
                    if (hasInvalidGoal) {
                        challenge.setChallengeState(ChallengeState.INVALID);
                    }
                    else {
                        // The switch uses the state read before this pass. Only INVALID and
                        // IN_PROGRESS can change here: with 3 goals and 2 completed, INVALID
                        // becomes NEW and IN_PROGRESS stays. A corrupt goal keeps the count below
                        // the goal total, so the challenge cannot complete, while zero goals give
                        // 0 == 0 and count as all completed.
                        switch (challengeState) {
                            case INVALID: {
                                if (completedGoals == goals.size()) {
                                    challenge.setChallengeState(ChallengeState.NEWLY_COMPLETED);
                                } else {
                                    challenge.setChallengeState(ChallengeState.NEW);
                                }
                                break;
                            }
                            // NEW, COMPLETED, CORRUPT and NEWLY_COMPLETED keep their state in this
                            // method.
                            case NEW: {
                                break;
                            }
                            case IN_PROGRESS: {
                                if (completedGoals == goals.size()) {
                                    challenge.setChallengeState(ChallengeState.NEWLY_COMPLETED);
                                }
                                break;
                            }
                            case COMPLETED: {
                                break;
                            }
                            // Unreachable, since EXPIRED challenges are filtered out before the
                            // switch.
                            case EXPIRED: {
                                break;
                            }
                            case CORRUPT: {
                                break;
                            }
                            case NEWLY_COMPLETED:
                                break;
                            // Reached only by a state value not listed above; it is reported and
                            // the state is kept.
                            default: {
                                WFApplication.getInstance().caughtException(new Exception("Challenge " + challenge.getChallengeId() + " is in an unknown state"));
                                break;
                            }
                        }
                    }
                }
            }

            // Every challenge and goal state is written back, changed or not, before expired
            // challenges are deleted.
            storageService.saveState(challenge.getChallengeId(), challenge.getState());
            for (ChallengeGoal goal: goals) {
                storageService.saveGoalState(goal.getUniqueIdentifier(), goal.getState());
            }
        }

        // clean up any expired challenges which may have been stored
        storageService.deleteExpiredChallenges();
    }
}

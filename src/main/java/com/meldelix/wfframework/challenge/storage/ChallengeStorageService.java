package com.meldelix.wfframework.challenge.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Service to perform challenge and goal database access and storage
 */


@Singleton
public class ChallengeStorageService {

    /**
     * Name of the preferences file that holds the opt-in states.
     */
    public static String sharedPreferencesName = "challenges_shared_preferences";

    private final ChallengeDatabaseStorage challengeStorage;
    private final ChallengeGoalDatabaseStorage goalStorage;
    private final SharedPreferences preferences;

    public ChallengeStorageService(SharedPreferences preferences, ChallengeDatabaseStorage challengeStorage, ChallengeGoalDatabaseStorage goalStorage) {
        this.preferences = preferences;
        this.challengeStorage = challengeStorage;
        this.goalStorage = goalStorage;
    }

    /**
     * Fetches a challenge from the DB given a challenge id
     *
     * @param id Unique ID of Challenge
     * @return Challenge object if a challenge with the provided id was found, null otherwise
     */
    @Nullable
    public Challenge getChallenge(long id) {
        // A missing challenge is an expected case, so it becomes null instead of propagating the
        // exception.
        Challenge challenge = null;
        try {
            challenge = challengeStorage.get(id);
        } catch (ModelObjectNotFoundException e) {
            // not found, return null
        }

        return challenge;
    }

    /**
     * Fetches the active challenge (with a challenge state other than invalid, corrupt, or expired) for a
     * specific challenge type.
     *
     * @param challengeType Challenge type to query by
     * @return Challenge object matching fields queried by if a challenge exists, null otherwise
     */
    @Nullable
    public Challenge getActiveChallenge(@NonNull ChallengeType challengeType) {
        // Any state except INVALID, CORRUPT and EXPIRED counts as active.
        return challengeStorage.findActiveChallenge(challengeType, ChallengeState.INVALID, ChallengeState.CORRUPT, ChallengeState.EXPIRED);
    }

    /**
     * Fetches all challenges with a specific challenge type
     * @param challengetype Challenge type to query by
     * @return List of Challenge objects matching fields queried by
     */
    @NonNull
    public List<Challenge> getChallengesWithType(@NonNull ChallengeType challengetype) {
        return challengeStorage.findChallenges(challengetype);
    }

    /**
     * Fetches all challenges with a specific state.
     *
     * @param challengeState Challenge State to query by
     * @return List of Challenges matching fields queried by
     */
    @NonNull
    public List<Challenge> getChallengesWithState(@NonNull ChallengeState challengeState) {
        return challengeStorage.findChallenges(challengeState);
    }

    /**
     * Fetches all challenges with a specific type and state.
     *
     * @param challengeState Challenge State to query by
     * @param challengeType Challenge Type to query by
     * @return List of Challenges matching fields queried by
     */
    @NonNull
    public List<Challenge> getChallengesWithTypeAndState(@NonNull ChallengeState challengeState, @NonNull ChallengeType challengeType) {
        return challengeStorage.findChallenges(challengeState, challengeType);
    }

    /**
     * Gets the goals associated with a challenge
     *
     * @param challengeId id of challenge to query the table for
     * @return list of ChallengeGoals that match the challenge id
     */
    @NonNull
    public List<ChallengeGoal> getChallengeGoalsForChallenge(long challengeId) {
        return goalStorage.findChallengeGoalsForChallenge(challengeId);
    }

    /**
     * Stores the challenge in the database with the info provided from the server. If the challenge already exists, any
     * server fields stored in the DB will be updated.
     * @param challenge challenge with remote fields to update
     */
    public void storeChallengeFromRemote(@NonNull Challenge challenge) {
        challengeStorage.saveServerFields(challenge);
    }

    public List<Challenge> getAllChallenges() {
        return challengeStorage.findAllChallenges();
    }

    /**
     * Stores the goals in the database with the info provided from the server. If a goal already exists, any
     * server fields stored in the DB will be updated.
     * @param goals goals to store
     */
    public void storeChallengeGoalsFromRemote(@NonNull Collection<ChallengeGoal> goals) {
        for (ChallengeGoal goal : goals) {
            goalStorage.saveServerFields(goal);
        }
    }

    /**
     * Saves the ChallengeState for a given challenge
     *
     * @param challengeId Id of challenge to update
     * @param newState    The state to update to
     */
    public void saveState(long challengeId, @NonNull ChallengeState newState) {
        challengeStorage.updateState(challengeId, newState);
    }

    /**
     * Saves the goal state for a given goal
     *
     * @param goalId   Id of goal to update
     * @param newState Goal State to update to
     */
    public void saveGoalState(String goalId, @NonNull ChallengeGoalState newState) {
        goalStorage.updateState(goalId, newState);
    }

    /**
     * Saves whether or not a challenge is hidden for a given challenge
     *
     * @param challengeId Id of challenge to update
     * @param isHidden    Whether or not the challenge should be hidden from the user
     */
    public void saveIsHidden(long challengeId, boolean isHidden) {
        challengeStorage.updateIsHidden(challengeId, isHidden);
    }

    /**
     * Deletes all challenge data
     */
    public void clearData() {
        // Wipes both tables and every key in these preferences, including the opt-in states, so
        // getOptInStatusForChallengeType returns UNKNOWN afterwards.
        challengeStorage.deleteAll();
        goalStorage.deleteAll();

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Deletes expired challenges and the goals belonging to them
     */
    public void deleteExpiredChallenges() {
        // The challenges must be deleted first, because their returned ids are the only record of
        // which goals to remove. Reversing the order would leave orphaned goals.
        long[] deletedChallengeIds = challengeStorage.deleteExpiredChallenges();

        // delete any goals that may have been associated with the challenges we just deleted
        goalStorage.deleteGoalsForChallenges(deletedChallengeIds);
    }

    /**
     * Stores challenge opt-in states to shared preferences
     *
     * @param optInStates a map of the challenge types and their opt-in status
     */
    public void storeOptInStates(@NonNull Map<ChallengeType, ChallengeOptInStatus> optInStates) {
        // Only the types in the map are written; previously stored types not in the map keep their
        // old status. An empty map changes nothing.
        for (Map.Entry<ChallengeType, ChallengeOptInStatus> entry : optInStates.entrySet()) {
            ChallengeType challengeType = entry.getKey();
            // the enum name is used as the preference key
            ChallengeOptInStatus optedInStatus = entry.getValue();
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            // The key is the enum constant's name, so renaming a constant orphans its stored
            // value. The int is read back through ChallengeOptInStatus.fromValue.
            preferencesEditor.putInt(challengeType.name(), optedInStatus.getValue());
            preferencesEditor.apply();
        }
    }

    /**
     * Gets challenge opt-in state for the given type of challenge
     *
     * @param challengeType unique id of the type of challenge for which we can opt-in
     * @return the stored opt-in status, UNKNOWN if none was stored
     */
    public ChallengeOptInStatus getOptInStatusForChallengeType(@NonNull ChallengeType challengeType) {
        // Falls back to UNKNOWN when this type was never stored or the data was cleared.
        int status = preferences.getInt(challengeType.name(), ChallengeOptInStatus.UNKNOWN.getValue());
        return ChallengeOptInStatus.fromValue(status);
    }
}

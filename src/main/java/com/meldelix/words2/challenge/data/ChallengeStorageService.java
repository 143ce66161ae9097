/*
 * Keeps challenge data in two places: four database storages for challenges, their goals, rewards
 * and interval rewards, and a SharedPreferences store for the status mode, per-type opt-in states
 * and per-type timestamps. Server data comes in through the store-from-remote methods, and local
 * changes come in through save methods that each update one field by id. The cleanup methods pass
 * deletions from challenges on to the goal, reward and interval reward storages by challenge id.
 * The status mode read from preferences is handed to the challenge storage once, in the
 * constructor.
 */
package com.meldelix.words2.challenge.data;

import android.content.SharedPreferences;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.toybox.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChallengeStorageService {

    public static String sharedPreferencesName = "challenges_shared_preferences";

    private static String statusModeKey = "challenge_status_mode";

    /**
     * Format for a per-type key: with WEEKLY it yields
     * WEEKLY_challenge_last_progress_notif_timestamp.
     */
    private static String lastProgressNotifTimestampKeyFormat = "%s_challenge_last_progress_notif_timestamp";

    /**
     * Holds every preference key this class writes; clearData wipes all of them at once.
     */
    private final SharedPreferences preferences;

    private final ChallengeDatabaseStorage challengeStorage;
    private final ChallengeGoalDatabaseStorage goalStorage;
    private final ChallengeRewardDatabaseStorage rewardStorage;
    private final ChallengeIntervalRewardDatabaseStorage intervalRewardStorage;

    @Inject
    public ChallengeStorageService(SharedPreferences preferences,
                                   ChallengeDatabaseStorage challengeStorage,
                                   ChallengeGoalDatabaseStorage goalStorage,
                                   ChallengeRewardDatabaseStorage rewardStorage,
                                   ChallengeIntervalRewardDatabaseStorage intervalRewardStorage) {
        this.preferences = preferences;
        this.challengeStorage = challengeStorage;
        // Must come after the preferences assignment, since readStatusMode reads that field;
        // writeStatusMode does not call setStatusMode, so the mode reaches the challenge storage
        // only here.
        this.challengeStorage.setStatusMode(readStatusMode());
        this.goalStorage = goalStorage;
        this.rewardStorage = rewardStorage;
        this.intervalRewardStorage = intervalRewardStorage;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    /// Fetch operations
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public Challenge getChallenge(long challengeId) {
        // A missing id is swallowed and becomes a null result, so callers check for null instead
        // of catching ModelObjectNotFoundException.
        try { return this.challengeStorage.get(challengeId); }
        catch (ModelObjectNotFoundException ignored) { }

        return null;
    }

    public Challenge getActiveChallenge(ChallengeType type) {
        return this.challengeStorage.findActiveChallenge(type, ChallengeState.INVALID, ChallengeState.CORRUPT, ChallengeState.EXPIRED);
    }

    public List<Challenge> getChallengesWithType(ChallengeType type) {
        return this.challengeStorage.findChallenges(type);
    }

    public List<Challenge> getChallengesWithState(ChallengeState state) {
        return this.challengeStorage.findChallenges(state);
    }

    public List<Challenge> getChallengesWithStateAndType(ChallengeState state, ChallengeType type) {
        return this.challengeStorage.findChallenges(state, type);
    }

    public List<ChallengeGoal> getChallengeGoalsForChallenge(long challengeId) {
        return this.goalStorage.findChallengeGoalsForChallenge(challengeId);
    }

    public List<ChallengeReward> getChallengeRewardsForChallenge(long challengeId) {
        return this.rewardStorage.findChallengeRewardsForChallenge(challengeId);
    }

    public List<ChallengeReward> getAllChallengeRewardsForChallenge(long challengeId) {
        return this.rewardStorage.findAllChallengeRewardsForChallenge(challengeId);
    }

    public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, ChallengeGoal goal) {
        // Only the goal's index is used to match rewards; the overload below takes that index
        // directly.
        return this.rewardStorage.findChallengeRewardsForChallengeGoal(challengeId, goal.getIndex());
    }

    public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, long challengeGoalIndex) {
        return this.rewardStorage.findChallengeRewardsForChallengeGoal(challengeId, challengeGoalIndex);
    }

    public Map<Integer, List<ChallengeIntervalReward>> getChallengeIntervalRewardsForChallenge(long challengeId) {
        return this.intervalRewardStorage.findByChallengeId(challengeId);
    }

    // Deletes stored interval rewards of the challenge that are missing from the given rewards,
    // then stores the given rewards.
    public void storeChallengeIntervalRewardsForChallenge(long challengeId,
                                                          Map<Integer, List<ChallengeIntervalReward>> rewards) {
        // Reads the stored rewards first so they can be compared with the incoming ones; when the
        // storage returns null there is nothing to delete and the method goes straight to saving.
        Map<Integer, List<ChallengeIntervalReward>> currentRewards = getChallengeIntervalRewardsForChallenge(challengeId);

        if (currentRewards != null) {
            // Grouping keys are dropped, so rewards are matched only by unique identifier,
            // whatever group they sit under; rewards must be non-null because flattening iterates
            // its values.
            List<ChallengeIntervalReward> newRewards = flattenIntervalRewards(rewards);
            List<ChallengeIntervalReward> currentFlatRewards = flattenIntervalRewards(currentRewards);

            // Determine which interval rewards need to be deleted.
            for (ChallengeIntervalReward currentReward : currentFlatRewards) {
                boolean rewardFound = false;
                // Linear search for each stored reward, so the cost is stored count times incoming
                // count. Example: with A and B stored and B and C incoming, A finds no match and
                // is deleted, while B matches and is kept.
                for (ChallengeIntervalReward newReward : newRewards) {
                    if (currentReward.getUniqueIdentifier().equals(newReward.getUniqueIdentifier())) {
                        rewardFound = true;
                        break;
                    }
                }
                if (!rewardFound) {
                    intervalRewardStorage.deleteIntervalReward(currentReward.getUniqueIdentifier());
                }
            }
        }

        // Runs whether or not anything was deleted and writes every incoming reward; in the
        // example above B and C are both written.
        storeChallengeIntervalRewardsFromRemote(rewards);
    }

    /**
     * Concatenates the lists in the map's value iteration order; a null list inside the map would
     * throw in addAll.
     */
    private static List<ChallengeIntervalReward> flattenIntervalRewards(Map<Integer, List<ChallengeIntervalReward>> intervalRewardMap) {
        List<ChallengeIntervalReward> flatRewards = new ArrayList<>();
        for (List<ChallengeIntervalReward> rewardList : intervalRewardMap.values()) {
            flatRewards.addAll(rewardList);
        }
        return flatRewards;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    /// Remote store operations
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void storeChallengeFromRemote(Challenge challenge) {
        this.challengeStorage.saveServerFields(challenge);
    }

    public List<Challenge> getAllChallenges() {
        return this.challengeStorage.findAllChallenges();
    }

    public void storeChallengeGoalsFromRemote(Collection<ChallengeGoal> goals) {
        // Each goal is written separately in collection order; an empty collection writes nothing.
        for (ChallengeGoal cg : goals) {
            this.goalStorage.saveServerFields(cg);
        }
    }

    public void storeChallengeRewardsFromRemote(Collection<ChallengeReward> rewards) {
        for (ChallengeReward cr : rewards) {
            this.rewardStorage.saveServerFields(cr);
        }
    }

    public void storeChallengeIntervalRewardsFromRemote(Map<Integer, List<ChallengeIntervalReward>> rewards) {
        // Map keys are ignored, and every reward is written through save, while challenges, goals
        // and rewards go through saveServerFields.
        for (List<ChallengeIntervalReward> ir : rewards.values()) {
            for (ChallengeIntervalReward icr : ir) {
                this.intervalRewardStorage.save(icr);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    /// Local store operations
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void saveState(long challengeId, ChallengeState prevState) {
        this.challengeStorage.updateState(challengeId, prevState);
    }

    public void saveClaimableRewardId(long challengeId, long rewardId) {
        this.challengeStorage.updateClaimableRewardId(challengeId, rewardId);
    }

    public void saveGoalState(String goalModelId, ChallengeGoalState goalState) {
        this.goalStorage.updateState(goalModelId, goalState);
    }

    public void saveGoalClaimableRewardId(String goalModelId, long claimableRewardId) {
        this.goalStorage.updateClaimableRewardId(goalModelId, claimableRewardId);
    }

    public void saveRewardState(String rewardModelId, ChallengeRewardState rewardState) {
        this.rewardStorage.updateState(rewardModelId, rewardState);
    }

    public void saveIntervalRewardState(String intervalRewardModelId,
                                        ChallengeIntervalRewardState state) {
        this.intervalRewardStorage.updateState(intervalRewardModelId, state);
    }

    public void saveIsHidden(long challengeId, boolean isHidden) {
        this.challengeStorage.updateIsHidden(challengeId, isHidden);
    }

    public void saveGoalNumTimesCompleted(String goalModelId, long numTimesCompleted) {
        this.goalStorage.updateNumTimesCompleted(goalModelId, numTimesCompleted);
    }

    public void writeStatusMode(ChallengeStatus statusMode) {
        // Stores the enum's int value, not its name; apply makes the value visible to reads at
        // once and writes it to disk asynchronously.
        this.preferences.edit().putInt(statusModeKey, statusMode.getValue()).apply();
    }

    public ChallengeStatus readStatusMode() {
        // Falls back to PUBLISHED when the key was never written or was removed by clearData, and
        // turns the stored int back into a constant through ChallengeStatus.fromValue.
        return ChallengeStatus.fromValue(this.preferences.getInt(statusModeKey,
                ChallengeStatus.PUBLISHED.getValue()));
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    /// Cleanup operations
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void clearData() {
        // Empties all four storages and then every key in this preferences instance, so afterwards
        // readStatusMode yields PUBLISHED, opt-in reads yield UNKNOWN and timestamps read as 0.
        this.challengeStorage.deleteAll();
        this.goalStorage.deleteAll();
        this.rewardStorage.deleteAll();
        this.intervalRewardStorage.deleteAll();

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.clear();
        editor.apply();
    }

    public void deleteExpiredChallenges(List<ChallengeType> typesToRetain) {
        // The challenge storage picks the expired challenges and returns their ids, and those ids
        // drive the three dependent deletions, so this call must come first.
        long[] idsToRemove = this.challengeStorage.deleteExpiredChallenges(typesToRetain);
        this.goalStorage.deleteGoalsForChallenges(idsToRemove);
        this.rewardStorage.deleteRewardsForChallenges(idsToRemove);
        this.intervalRewardStorage.deleteByChallengeIds(idsToRemove);
    }

    public void deleteOtherChallenges(List<Challenge> keepItems, boolean keepExpired) {
        // With nothing to keep, keepExpired plays no part and all challenges, goals and rewards
        // are deleted; interval rewards are not touched in either branch.
        if (ListUtils.isEmpty(keepItems)) {
            this.challengeStorage.deleteAll();
            this.goalStorage.deleteAll();
            this.rewardStorage.deleteAll();
        }
        else {
            // Collects the ids the three storages filter against; keepExpired is passed on to each
            // of them unchanged.
            List<Long> keepIds = new ArrayList<>(keepItems.size());
            for (Challenge challenge : keepItems) {
                keepIds.add(challenge.getChallengeId());
            }
            this.challengeStorage.deleteChallengesNotIn(keepIds, keepExpired);
            this.goalStorage.deleteGoalsForChallengesNotIn(keepIds, keepExpired);
            this.rewardStorage.deleteRewardsForChallengesNotIn(keepIds, keepExpired);
        }
    }

    public void storeOptInStates(Map<ChallengeType, ChallengeOptInStatus> optInStateMap) {
        for (Map.Entry<ChallengeType, ChallengeOptInStatus> entry : optInStateMap.entrySet()) {
            ChallengeType type = entry.getKey();
            ChallengeOptInStatus status = entry.getValue();

            // The key is the bare enum name, such as WEEKLY, and holds the status's int value;
            // each entry gets its own edit and apply.
            this.preferences.edit().putInt(type.name(), status.getValue()).apply();
        }
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type) {
        // Yields UNKNOWN for a type that has never been stored or after clearData.
        return ChallengeOptInStatus.fromValue(this.preferences.getInt(type.name(), ChallengeOptInStatus.UNKNOWN.getValue()));
    }

    public void storeChallengeCompletionTimestamp(ChallengeType type, long timestamp) {
        // Key example: DAILY_BOARD gives DAILY_BOARD_completion_timestamp.
        this.preferences.edit()
                .putLong(String.format("%s_completion_timestamp", type.name()), timestamp)
                .apply();
    }

    public long getChallengeCompletionTimestamp(ChallengeType type) {
        // Returns 0 when no timestamp has been stored for the type.
        return this.preferences.getLong(String.format("%s_completion_timestamp", type.name()), 0L);
    }

    public void storeLastProgressNotifTimestamp(ChallengeType type, long timestamp) {
        this.preferences.edit()
                .putLong(String.format(lastProgressNotifTimestampKeyFormat, type.name()), timestamp)
                .apply();
    }

    public long getLastProgressNotifTimestamp(ChallengeType type) {
        // Returns 0 until storeLastProgressNotifTimestamp has written a value for the type.
        return this.preferences.getLong(String.format(lastProgressNotifTimestampKeyFormat, type.name()), 0L);
    }
}

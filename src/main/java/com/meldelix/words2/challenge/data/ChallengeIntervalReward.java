/*
 * Holds one reward tied to a challenge, a win condition index and an interval, along with its
 * reward type, reward-specific id, state and badge id. ChallengeIntervalRewardDatabaseStorage
 * writes each instance as one table row keyed by getUniqueIdentifier and rebuilds it from that
 * row.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.base.localstorage.ModelObject;

public class ChallengeIntervalReward extends ModelObject {
    private long challengeId;
    private ChallengeRewardType rewardType;
    private String uniqueIdForRewardType;
    private int interval;
    private int winConditionIndex;
    private ChallengeIntervalRewardState state;
    private long badgeId;

    public ChallengeIntervalReward(long challengeId, ChallengeRewardType rewardType, String uniqueIdForRewardType, int interval, int winConditionIndex, ChallengeIntervalRewardState state, long badgeId) {
        this.challengeId = challengeId;
        this.rewardType = rewardType;
        this.uniqueIdForRewardType = uniqueIdForRewardType;
        this.interval = interval;
        this.winConditionIndex = winConditionIndex;
        this.state = state;
        this.badgeId = badgeId;
    }

    /**
     * Returns 0 for every instance, so rows are keyed on getUniqueIdentifier instead of this
     * value.
     */
    @Override
    public long serverId() {
        return 0;
    }

    public String getUniqueIdentifier() {
        // Joins challengeId, winConditionIndex and interval with underscores, so 42, 1 and 3 give
        // "42_1_3". Reward type and badge id play no part, so two rewards that differ only there
        // get the same identifier.
        return challengeId + "_" + winConditionIndex + "_" + interval;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public ChallengeRewardType getRewardType() {
        return rewardType;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    public int getInterval() {
        return interval;
    }

    public int getWinConditionIndex() {
        return winConditionIndex;
    }

    public ChallengeIntervalRewardState getState() {
        return state;
    }

    public long getBadgeId() {
        return badgeId;
    }
}

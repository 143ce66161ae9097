/*
 * Represents one reward attached to a challenge, identified by challenge id, reward index and goal
 * index, with its type, reward-specific id, state and a free-form map of display data. Index, type
 * and state can change after construction through setters; the other fields keep their constructed
 * values.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.localstorage.ModelObject;

import java.util.Map;

public class ChallengeReward extends ModelObject {
    private int index;
    private long challengeId;
    private long challengeGoalIndex;
    private ChallengeRewardType rewardType;
    private String uniqueIdForRewardType;
    private ChallengeRewardState rewardState;

    // Use this field to store any other reward display related info
    private Map<String, Object> customViewData;

    // Without a goal index; the goal index defaults to -1
    public ChallengeReward(int index, long challengeId, ChallengeRewardType rewardType, String uniqueIdForRewardType, ChallengeRewardState rewardState, Map<String, Object> customViewData) {
        // For example, index 2 on challenge 42 built this way gives the identifier "42_2_-1".
        this(index, challengeId, -1, rewardType, uniqueIdForRewardType, rewardState, customViewData);
    }

    public ChallengeReward(int index, long challengeId, long challengeGoalIndex, ChallengeRewardType rewardType, String uniqueIdForRewardType, ChallengeRewardState rewardState, Map<String, Object> customViewData) {
        this.index = index;
        this.challengeId = challengeId;
        this.challengeGoalIndex = challengeGoalIndex;
        this.rewardType = rewardType;
        this.uniqueIdForRewardType = uniqueIdForRewardType;
        this.rewardState = rewardState;
        this.customViewData = customViewData;
    }

    /**
     * The reward index doubles as the server id, so setIndex changes this value too.
     */
    @Override
    public long serverId() {
        return index;
    }

    public String getUniqueIdentifier() {
        // Joins challengeId, index and challengeGoalIndex with underscores, so 42, 2 and 5 give
        // "42_2_5". A later setIndex changes the identifier of the same object.
        return challengeId + "_" + index + "_" + challengeGoalIndex;
    }

    public int getIndex() {
        return index;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public long getChallengeGoalIndex() { return challengeGoalIndex; }

    public ChallengeRewardType getRewardType() {
        return rewardType;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    public ChallengeRewardState getRewardState() {
        return rewardState;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRewardType(ChallengeRewardType rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardState(ChallengeRewardState rewardState) {
        this.rewardState = rewardState;
    }

    /**
     * Builds a multi-line dump with one labelled field per line and the custom view data as Gson
     * JSON. rewardType and rewardState must be non-null, because toString is called on each.
     */
    public String toString() {
        final StringBuilder s = new StringBuilder();
        s.append("ChallengeReward\n");
        s.append("Unique Id: " + getUniqueIdentifier() + "\n");
        s.append("Challenge Id: " + getChallengeId() + "\n");
        s.append("Challenge Goal Index: " + getChallengeGoalIndex() + "\n");
        s.append("Reward Index: " + getIndex() + "\n");
        s.append("Reward Type: " + getRewardType().toString() + "\n");
        s.append("Reward Specific Unique Id: " + getUniqueIdForRewardType() + "\n");
        s.append("Reward State: " + getRewardState().toString() + "\n");
        s.append("Custom Attributes: " + new Gson().toJson(getCustomViewData()) + "\n");
        return s.toString();
    }
}

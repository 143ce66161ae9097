/*
 * Presents one ChallengeReward as a read-only view paired with a BadgeController, reading the
 * index, ids, type, state and custom view data once at construction. Rewards sort by their index
 * alone, and the badge controller is handed out only for badge rewards.
 */
package com.meldelix.words2.challenge.domain;

import com.google.gson.Gson;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.ChallengeReward;
import com.meldelix.words2.challenge.data.ChallengeRewardState;
import com.meldelix.words2.challenge.data.ChallengeRewardType;

import java.util.Map;

/**
 * Implements raw Comparable, so compareTo takes an Object and throws for anything other than this
 * class.
 */
public class ChallengeRewardController implements Comparable {

    private BadgeController badgeController;

    private int index;
    private long challengeId;
    private long challengeGoalId;
    private ChallengeRewardType type;
    private ChallengeRewardState state;
    private Map<String, Object> customViewData;
    private String uniqueIdForRewardType;

    public ChallengeRewardController(ChallengeReward reward, BadgeController badgeController) {
        this.badgeController = badgeController;

        this.index = reward.getIndex();
        this.challengeId = reward.getChallengeId();
        // The model's goal index is stored as the goal id, and -1 marks a reward for the whole
        // challenge.
        this.challengeGoalId = reward.getChallengeGoalIndex();
        this.state = reward.getRewardState();
        this.type = reward.getRewardType();
        this.customViewData = reward.getCustomViewData();
        this.uniqueIdForRewardType = reward.getUniqueIdForRewardType();
    }

    public int getIndex() {
        return index;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public long getChallengeGoalId() {
        return challengeGoalId;
    }

    /**
     * False for a reward of the whole challenge, whose goal index is -1.
     */
    public boolean hasChallengeGoalId() {
        return challengeGoalId != -1;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    public ChallengeRewardType getType() {
        return type;
    }

    public ChallengeRewardState getState() {
        return state;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChallengeReward");

        builder.append("\n");
        builder.append("Reward Index: ");
        builder.append(getIndex());

        builder.append("\n");
        builder.append("Reward Challenge ID: ");
        builder.append(getChallengeId());

        builder.append("\n");
        builder.append("Reward Challenge Goal ID: ");
        builder.append(getChallengeGoalId());

        builder.append("\n");
        builder.append("Reward Type: ");
        builder.append(getType().toString());

        builder.append("\n");
        builder.append("Reward State: ");
        builder.append(getState().toString());

        builder.append("\n");
        builder.append("Custom Attributes: ");
        // Gson renders the custom view data as JSON, and a null map prints as null.
        builder.append(new Gson().toJson(customViewData).toString());
        builder.append("\n");

        return builder.toString();
    }

    @Override
    public int compareTo(Object another) {
        if (another instanceof ChallengeRewardController) {
            ChallengeRewardController that = (ChallengeRewardController) another;
            // Only the index is compared, so two rewards with equal index compare as 0 even when
            // their ids differ; for example, index 2 against 5 gives -1.
            int thisOrder = this.getIndex();
            int thatOrder = that.getIndex();
            if(thisOrder < thatOrder)
                return -1;
            else if(thisOrder == thatOrder)
                return 0;
            else if(thisOrder > thatOrder)
                return 1;
        }
        // Reached only when the argument is not this class, including null, because the three
        // comparisons above cover every pair of ints.
        throw new ClassCastException("another is not an instance of WeeklyChallengeRewardPresenter");
    }

    public BadgeController getBadgeController() {
        // Non-badge rewards give null even when a controller was supplied at construction.
        return type != ChallengeRewardType.BADGE ? null : badgeController;
    }

}

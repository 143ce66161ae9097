/*
 * Holds one challenge reward, copied from a ChallengeReward when constructed, and answers
 * questions about it. It reports whether the reward is tied to a goal, gives the locale-specific
 * custom view data, and hands out the badge controller only for badge rewards. Instances sort by
 * reward index, so a list of them can be put in display order.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;

import java.util.HashMap;
import java.util.Map;

public class ChallengeRewardController implements Comparable {
    private BadgeController badgeController;
    private int index;
    private long challengeId;
    private long challengeGoalId;
    private boolean hasChallengeGoalId;
    private ChallengeRewardState rewardState;
    private ChallengeRewardType rewardType;
    private Map<String, Object> customViewData;

    public ChallengeRewardController(@NonNull ChallengeReward challengeReward, BadgeController badgeController) {
        this.badgeController = badgeController;
        this.index = challengeReward.getIndex();
        this.challengeId = challengeReward.getChallengeId();
        this.challengeGoalId = challengeReward.getChallengeGoalIndex();
        // A goal index of -1 means the reward has no goal. Any other value, including 0, counts as
        // having one.
        this.hasChallengeGoalId = this.challengeGoalId == -1 ? false : true;
        this.rewardState = challengeReward.getRewardState();
        this.rewardType = challengeReward.getRewardType();
        this.customViewData = challengeReward.getCustomViewData();
    }

    public int getIndex() {
        return this.index;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    public boolean hasChallengeGoalId() {
        return this.hasChallengeGoalId;
    }

    public long getChallengeGoalId() {
        return this.challengeGoalId;
    }

    public ChallengeRewardType getType() {
        return this.rewardType;
    }

    public ChallengeRewardState getState() {
        return this.rewardState;
    }

    /**
     * Looks up the locale key in the custom view data and returns the nested map stored there,
     * cast without a check. Callers therefore edit the stored map directly. When the data is null,
     * the key is absent or the value is not a Map, a new empty HashMap is returned, so the result
     * is never null. For example, data {"en": {...}} asked for "fr" gives {}.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String locale) {
        if (customViewData != null) {
            Object object = customViewData.get(locale);
            if (object instanceof Map) {
                return (Map<String, Object>) object;
            }
        }
        return new HashMap<>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChallengeReward\n");
        sb.append("Reward Index: " + this.getIndex() + "\n");
        sb.append("Reward Challenge ID: " + this.getChallengeId() + "\n");
        sb.append("Reward Challenge Goal ID: " + this.getChallengeGoalId() + "\n");
        sb.append("Reward Type: " + this.getType().toString() + "\n");
        sb.append("Reward State: " + this.getState().toString() + "\n");
        // Gson serialises the whole custom data map. A null map prints as "null".
        sb.append("Custom Attributes: " + new Gson().toJson(customViewData).toString() + "\n");
        return sb.toString();
    }

    @Override
    public int compareTo(Object another) throws ClassCastException {
        if (!(another instanceof ChallengeRewardController)) {
            throw new ClassCastException("another is not an instance of WeeklyChallengeRewardPresenter");
        }
        ChallengeRewardController anotherWeeklyChallengeRewardPresenter =  (ChallengeRewardController) another;
        int rewardIndex = this.getIndex();
        int anotherRewardIndex = anotherWeeklyChallengeRewardPresenter.getIndex();

        if (rewardIndex < anotherRewardIndex) {
            return -1;
        } else if (rewardIndex == anotherRewardIndex) {
            return 0;
        } else if (rewardIndex > anotherRewardIndex) {
            return 1;
        }
        // Satisfy the compiler
        throw new ClassCastException("another is not an instance of WeeklyChallengeRewardPresenter");
    }

    public BadgeController getBadgeController() {
        // Returns null unless the reward type is BADGE, even when a controller was passed to the
        // constructor.
        return this.rewardType != ChallengeRewardType.BADGE ? null : badgeController;
    }
}

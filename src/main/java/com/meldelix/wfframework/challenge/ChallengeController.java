/*
 * Wraps one Challenge record and its goal controllers into a read-only view for display. The
 * constructor copies the challenge's id, times, state, type, hidden flag and custom view data and
 * keeps the given goal list and badge. It then sorts that same list in place by goal index and
 * counts the completed goals once; the count is never recomputed afterwards. Callers read values
 * through the getters, pick the most advanced unfinished goal, or pull per-language custom data.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeController {
    private long challengeId;
    private Date startTime;
    private Date endTime;
    private Date updatedTime;
    private BadgeController badge;
    ChallengeState state;
    private ChallengeType type;
    private List<ChallengeGoalController> goals = new ArrayList<>();
    boolean hidden;
    private Map<String, Object> customViewData;

    /**
     * Number of goals whose state was COMPLETED when this controller was built, counted once by
     * countCompletedGoals.
     */
    private int numGoalsCompleted;

    public ChallengeController(@NonNull Challenge challenge, @NonNull List<ChallengeGoalController> goalPresenters, BadgeController badge){
        this.goals = goalPresenters;
        this.badge = badge;
        this.challengeId = challenge.getChallengeId();
        this.startTime = challenge.getStartTime();
        this.endTime = challenge.getEndTime();
        this.updatedTime = challenge.getUpdatedTime();
        this.state = challenge.getState();
        this.type = challenge.getType();
        this.hidden = challenge.isHidden();
        this.customViewData = challenge.getCustomViewData();
        countCompletedGoals();
    }

    /**
     * Sorts the caller's goal list in place by ascending index (via
     * ChallengeGoalController.compareTo), so getGoals and getHighestProgressUncompletedGoal see
     * goals in index order, then counts COMPLETED goals; the counter isn't reset, so a second call
     * would double it.
     */
    private void countCompletedGoals() {
        Collections.sort(goals);
        for(ChallengeGoalController goal : goals){
            if(goal.getState() == ChallengeGoalState.COMPLETED){
                numGoalsCompleted++;
            }
        }
    }

    public boolean hasBadge(){
        return badge != null;
    }

    /**
     * Every state other than INVALID, EXPIRED and CORRUPT counts as active.
     */
    public boolean isActive(){
        ChallengeState challengeState = getState();
        return (challengeState != ChallengeState.INVALID &&
                challengeState != ChallengeState.EXPIRED &&
                challengeState != ChallengeState.CORRUPT);
    }

    public int getNumGoalsCompleted() {
        return numGoalsCompleted;
    }

    public long getChallengeId() {
        return challengeId;
    }

    @NonNull
    public Date getEndTime() {
        return endTime;
    }

    @NonNull
    public ChallengeType getType() {
        return type;
    }

    @NonNull
    public ChallengeState getState() {
        return state;
    }

    public boolean isHidden() {
        return hidden;
    }

    public BadgeController getBadge() {
        return badge;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * Uses the language code as a key into the custom view data and returns that entry, unchecked
     * and as the same object, when it is itself a Map; missing data, a missing key or a non-map
     * value all give a new empty map, so the result is never null. For example, data {"en": {...}}
     * asked for "fr" returns an empty map.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String languageCode) {
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> customViewData = getCustomViewData();
        if (customViewData != null) {
            Object translationData = customViewData.get(languageCode);
            if (translationData instanceof Map) {
                map = (Map) translationData;
            }
        }

        return map;
    }

    /**
     * Returns the list of ChallengeGoals, sorted by goal index.
     */
    @NonNull
    public List<ChallengeGoalController> getGoals() {
        return goals;
    }

    /**
     * Scans goals in index order and keeps the unfinished goal (progress below 1.0) with the
     * highest progress; the strict comparison keeps the earlier goal on ties, so percentages 0.5,
     * 1.0, 0.8, 0.8 pick the first 0.8 goal. Returns null when the list is empty or no goal is
     * below 1.0.
     */
    @Nullable
    public ChallengeGoalController getHighestProgressUncompletedGoal() {
        ChallengeGoalController mostProgressedUncompleteGoal = null;
        if(ListUtils.isEmpty(goals)) {
            return mostProgressedUncompleteGoal;
        }

        int goalsSize = goals.size();
        for(int i = 0; i < goalsSize; i++) {
            ChallengeGoalController goal = goals.get(i);
            float progressPercent = goal.getProgressPercentage();
            if(progressPercent < 1.0f) {
                // isn't completed yet
                if(mostProgressedUncompleteGoal == null || mostProgressedUncompleteGoal.getProgressPercentage() < progressPercent) {
                    mostProgressedUncompleteGoal = goal;
                }
            }
        }

        return mostProgressedUncompleteGoal;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("CHALLENGE").append("\n");
        sb.append("Id: ").append(getChallengeId()).append("\n");
        sb.append("Type: ").append(getType().toString()).append("\n");
        sb.append("State: ").append(getState().toString()).append("\n");
        sb.append("Start Time: ").append(startTime).append("\n");
        sb.append("End Time: ").append(getEndTime()).append("\n");
        sb.append("Updated Time: ").append(updatedTime).append("\n");
        sb.append("Is Hidden: ").append(isHidden()).append("\n");
        sb.append("Custom View Data: ").append(new Gson().toJson(getCustomViewData())).append("\n");
        // String.valueOf prints "null" when there is no badge instead of throwing.
        sb.append("\n").append(String.valueOf(getBadge()));
        return sb.toString();
    }
}

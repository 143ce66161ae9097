/*
 * Holds one challenge goal's values, copied from a ChallengeGoal at construction, plus a few
 * values derived once there: whether plural copy applies, the progress ratio and whether a subtype
 * is present. Instances sort by goal index, which ChallengeController relies on when it sorts its
 * goal list.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;

import java.util.HashMap;
import java.util.Map;

/**
 * Controller for a single ChallengeGoal, ordered by goal index.
 */
public class ChallengeGoalController implements Comparable{
    private int index;
    private ChallengeGoalType type;
    private String subtype;
    private boolean subtypePresent;
    private ChallengeGoalState state;
    private long currentProgress;
    private long targetProgress;
    private boolean usePluralCopy;
    private float progressPercentage;
    private Map<String, Object> customViewData;

    public ChallengeGoalController(@NonNull ChallengeGoal goal){
        this.index = goal.getIndex();
        this.targetProgress = goal.getTargetProgress();
        // Plural copy applies only when the target exceeds one: target 1 gives false, target 5
        // gives true.
        this.usePluralCopy = targetProgress > 1;
        this.currentProgress = goal.getCurrentProgress();
        // Both sides are cast to float so the division isn't integer division: 3 of 4 gives 0.75
        // rather than 0. The ratio isn't capped, so progress past the target exceeds 1.0, and a
        // zero target gives NaN or Infinity, neither of which counts as below 1.0 when
        // ChallengeController selects unfinished goals.
        this.progressPercentage = (float)currentProgress / (float)targetProgress;
        this.state = goal.getState();
        this.type = goal.getType();
        this.subtype = goal.getSubtype();
        // TextUtils.isEmpty treats both null and an empty string as no subtype.
        this.subtypePresent = !TextUtils.isEmpty(subtype);
        this.customViewData = goal.getCustomViewData();
    }

    public int getIndex() {
        return index;
    }

    public long getTargetProgress() {
        return targetProgress;
    }

    public boolean shouldUsePluralCopy() {
        return this.usePluralCopy;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public float getProgressPercentage() {
        return progressPercentage;
    }

    public ChallengeGoalType getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public boolean hasSubtype() {
        return subtypePresent;
    }

    public ChallengeGoalState getState() {
        return state;
    }

    /**
     * Returns the custom data entry for the language code when it is a Map, otherwise a new empty
     * map, so the result is never null.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String languageCode) {
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> customViewData = this.customViewData;
        if (customViewData != null) {
            Object translationData = customViewData.get(languageCode);
            if (translationData instanceof Map) {
                map = (Map)translationData;
            }
        }

        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChallengeGoal\n");
        sb.append("Goal Index: ").append(getIndex()).append("\n");
        sb.append("Goal Type: ").append(getType().toString()).append("\n");
        sb.append("Goal Subtype: ").append(getSubtype()).append("\n");
        sb.append("Goal State: ").append(getState().toString()).append("\n");
        sb.append("Current Progress: ").append(getCurrentProgress()).append("\n");
        sb.append("Target Progress: ").append(getTargetProgress()).append("\n");
        sb.append("Custom Attributes: ").append(new Gson().toJson(customViewData).toString()).append("\n");
        return sb.toString();
    }

    /**
     * Orders by ascending index; comparing instead of subtracting keeps far-apart indices from
     * overflowing int. Any other argument type throws ClassCastException, so a list sorted with
     * this must hold only these controllers.
     */
    @Override
    public int compareTo(Object another) {
        if (another instanceof ChallengeGoalController) {
            int anotherIndex = ((ChallengeGoalController) another).getIndex();
            int thisIndex = this.getIndex();
            return thisIndex < anotherIndex ? -1 : (thisIndex == anotherIndex ? 0 : 1);
        } else {
            throw new ClassCastException("another is now an instance of WeeklyChallengeGoalPresenter");
        }
    }
}

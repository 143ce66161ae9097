/*
 * Holds one goal of a challenge: its position within the challenge, goal type and optional
 * subtype, state, current and target progress, the owning challenge id and a custom view-data map.
 * The goal is identified by the pair of challenge id and index. getServerId returns only the
 * index, while getUniqueIdentifier joins both into one string. Index, type, subtype and state can
 * be changed after construction; the progress values and the challenge id cannot.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.WFModelObject;

import java.util.Map;

@SuppressWarnings("unused")
public class ChallengeGoal extends WFModelObject {
    private int index;
    private ChallengeGoalType type;
    private String subtype;
    private ChallengeGoalState state;
    private long currentProgress;
    private long targetProgress;
    private long challengeId;
    private Map<String, Object> customViewData;

    /**
     * No id is passed to a superclass constructor, so the implicit no-argument one runs. The
     * subtype may be null.
     */
    public ChallengeGoal( int index, long challengeId, ChallengeGoalType type, @Nullable String subtype, ChallengeGoalState state, long currentProgress, long targetProgress, Map<String, Object> customViewData ) {
        this.index = index;
        this.challengeId = challengeId;
        this.type = type;
        this.subtype = subtype;
        this.state = state;
        this.currentProgress = currentProgress;
        this.targetProgress = targetProgress;
        this.customViewData = customViewData;
    }

    /**
     * Returns only the index, so goals of different challenges can share a server id.
     * getUniqueIdentifier tells such goals apart.
     */
    @Override
    public long getServerId() {
        return this.index;
    }

    /**
     * Joins challenge id and index with an underscore, so challenge 42 with index 3 gives 42_3.
     * The result changes if setIndex is called later.
     */
    @NonNull
    public String getUniqueIdentifier() {
        return this.challengeId + "_" + this.index;
    }

    public int getIndex() {
        return this.index;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    public long getCurrentProgress() {
        return this.currentProgress;
    }

    public long getTargetProgress() {
        return this.targetProgress;
    }

    public ChallengeGoalType getType() {
        return this.type;
    }

    @Nullable
    public String getSubtype() {
        return this.subtype;
    }

    public ChallengeGoalState getState() {
        return this.state;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType( @NonNull ChallengeGoalType newType ) {
        this.type = newType;
    }

    public void setSubtype( @Nullable String newSubtype ) {
        this.subtype = newSubtype;
    }

    public void setState( @NonNull ChallengeGoalState newState ) {
        this.state = newState;
    }

    /**
     * Lists every field except the subtype.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( "ChallengeGoal" ).append( "\n" );
        sb.append( "Unique Id: " ).append( this.getUniqueIdentifier() ).append( "\n" );
        sb.append( "Challenge Id: " ).append( this.getChallengeId() ).append( "\n" );
        sb.append( "Goal Index: " ).append( this.getIndex() ).append( "\n" );
        sb.append( "Goal Type: " ).append( this.getType().toString() ).append( "\n" );
        sb.append( "Goal State: " ).append( this.getState().toString() ).append( "\n" );
        sb.append( "Current Progress: " ).append( this.getCurrentProgress() ).append( "\n" );
        sb.append( "Target Progress: " ).append( this.getTargetProgress() ).append( "\n" );
        sb.append( "Custom Attributes: " ).append( new Gson().toJson( this.getCustomViewData() ) ).append( "\n" );

        return sb.toString();
    }
}

/*
 * Holds one challenge as a model object: its server-side challenge id, type, state, start, end and
 * update times, hidden flag, badge id and a free-form map of custom view data. The constructors
 * set every field, and afterwards only the state can change, through setChallengeState.
 * getServerId reports the challenge id. toString renders every field except the hidden flag as
 * labelled lines, serializing the custom map to JSON with Gson.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.WFModelObject;

import java.util.Date;
import java.util.Map;

@SuppressWarnings("unused")
public class Challenge extends WFModelObject {
    private long                   challengeId;
    private Date                   startTime;
    private Date                   endTime;
    private Date                   updatedTime;
    private ChallengeType          type;
    private ChallengeState         state;
    private boolean                hidden;
    private long                   badgeId;
    private Map<String, Object>    customViewData;

    /**
     * Passes id to the WFModelObject constructor. The other constructor takes the same values but
     * leaves the superclass to its no-argument constructor.
     */
    @SuppressWarnings("unused")
    public Challenge( int id, long challengeId, ChallengeState state, ChallengeType type, Date startTime, Date endTime, Date updatedTime, boolean hidden, long badgeId, Map<String, Object> customViewData ) {
        super( id );

        this.challengeId = challengeId;
        this.state = state;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedTime = updatedTime;
        this.hidden = hidden;
        this.badgeId = badgeId;
        this.customViewData = customViewData;
    }

    public Challenge( long challengeId, ChallengeState state, ChallengeType type, Date startTime, Date endTime, Date updatedTime, boolean hidden, long badgeId, Map<String, Object> customViewData ) {
        this.challengeId = challengeId;
        this.state = state;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedTime = updatedTime;
        this.hidden = hidden;
        this.badgeId = badgeId;
        this.customViewData = customViewData;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    @NonNull
    public Date getStartTime() {
        return this.startTime;
    }

    @NonNull
    public Date getEndTime() {
        return this.endTime;
    }

    @NonNull
    public Date getUpdatedTime() {
        return this.updatedTime;
    }

    @NonNull
    public ChallengeType getType() {
        return this.type;
    }

    @NonNull
    public ChallengeState getState() {
        return this.state;
    }

    public boolean isHidden() { return this.hidden; }

    public long getBadgeId() { return badgeId; }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * The only mutator; every other field keeps the value given at construction.
     */
    public void setChallengeState( @NonNull ChallengeState newState ) {
        this.state = newState;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( "CHALLENGE" ).append( "\n" );
        sb.append( "Id: " ).append( this.getChallengeId() ).append( "\n" );
        sb.append( "Type: " ).append( this.getType().toString() ).append( "\n" );
        sb.append( "State: " ).append( this.getState().toString() ).append( "\n" );
        sb.append( "Start Time: " ).append( this.getStartTime() ).append( "\n" );
        sb.append( "End Time: " ).append( this.getEndTime() ).append( "\n" );
        sb.append( "Updated Time: " ).append( this.getUpdatedTime() ).append( "\n" );
        sb.append( "Badge Id: " ).append( this.getBadgeId() ).append( "\n" );
        // Gson turns the map into a JSON string, so a map holding key color with value red becomes
        // {"color":"red"}. The trailing toString on that String returns it unchanged.
        sb.append( "Custom Attributes: " ).append( new Gson().toJson( this.getCustomViewData() ).toString() ).append( "\n" );
        return sb.toString();
    }

    /**
     * Returns challengeId, not the id handed to the superclass by the first constructor.
     */
    @Override
    public long getServerId() {
        return this.challengeId;
    }
}

/*
 * Stores one challenge as a ModelObject: its id, state, type and status, start, end, updated and
 * visible times, a hidden flag, custom view data, a name, a claimable reward id and its win
 * conditions. Everything is set in the constructor. After that only the state and the claimable
 * reward id can change, through their setters. The challenge id doubles as the server id used by
 * ModelObject. toString builds a multi-line text for logging.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.localstorage.ModelObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Challenge extends ModelObject {
    /**
     * Also returned by serverId, so it is the key that ModelObject works with.
     */
    private long challengeId;
    private ChallengeState state;
    private ChallengeType type;
    private ChallengeStatus status;
    private Date startTime;
    private Date endTime;
    private Date updatedTime;

    private boolean hidden;
    /**
     * Open-ended map of values of any type; toString shows it as JSON.
     */
    private Map<String, Object> customViewData;
    private Date visibleTime;
    private String name;
    /**
     * Changed after construction only through setClaimableRewardId.
     */
    private long claimableRewardId;
    /**
     * Returned as the same list reference, so callers that change it change this challenge.
     */
    private List<ChallengeWinCondition> winConditions;

    public Challenge(final long challengeId,
                     final ChallengeState state,
                     final ChallengeType type,
                     final ChallengeStatus status,
                     final Date startTime,
                     final Date endTime,
                     final Date updatedTime,
                     final boolean hidden,
                     final Map<String, Object> customViewData,
                     final Date visibleTime,
                     final String name,
                     final long claimableRewardId,
                     final List<ChallengeWinCondition> winConditions) {
        this.challengeId = challengeId;
        this.state = state;
        this.type = type;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedTime = updatedTime;
        this.hidden = hidden;
        this.customViewData = customViewData;
        this.visibleTime = visibleTime;
        this.name = name;
        this.claimableRewardId = claimableRewardId;
        this.winConditions = winConditions;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public Date getVisibleTime() {
        return visibleTime;
    }

    public ChallengeType getType() {
        return type;
    }

    public ChallengeStatus getStatus() {
        return status;
    }

    public ChallengeState getState() {
        return state;
    }

    public long getClaimableRewardId() {
        return claimableRewardId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * State is one of the two fields that stay mutable; every other field keeps its constructor
     * value.
     */
    public void setChallengeState(final ChallengeState state) {
        this.state = state;
    }

    public void setClaimableRewardId(final long claimableRewardId) {
        this.claimableRewardId = claimableRewardId;
    }

    public List<ChallengeWinCondition> getWinConditions() {
        return winConditions;
    }

    @Override
    public String toString() {
        // Type, status and state are dereferenced with toString, so a null in any of them throws a
        // NullPointerException. Null dates and a null name print as "null". The custom data goes
        // through a new Gson each time, so a null map becomes "null" and a map holding "a" mapped
        // to 1 becomes {"a":1}.
        return ("CHALLENGE"
                + "\nId: " + getChallengeId()
                + "\nName: " + name
                + "\nType: " + getType().toString()
                + "\nStatus: " + getStatus().toString()
                + "\nState: " + getState().toString()
                + "\nStart Time: " + getStartTime()
                + "\nEnd Time: " + getEndTime()
                + "\nUpdated Time: " + getUpdatedTime()
                + "\nCustom Attributes: " + new Gson().toJson(getCustomViewData()).toString()
                + "\nVisible Time: " + getVisibleTime()
                + "\n"
        );
    }

    /**
     * Ties ModelObject identity to challengeId; a challenge built with id 0 reports 0 here too.
     */
    @Override
    public long serverId() {
        return challengeId;
    }
}

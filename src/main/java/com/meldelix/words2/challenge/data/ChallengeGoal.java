/*
 * Holds one goal of a challenge, with its progress, attempt timing, rewards and star scoring as
 * supplied to the constructor. Only the state and the claimable reward id can change afterward.
 * serverId reports the goal's index, which only identifies a goal within its own challenge, so
 * getUniqueIdentifier combines it with the challenge id. toString writes every field on its own
 * line for debugging.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.localstorage.ModelObject;
import com.meldelix.toybox.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChallengeGoal extends ModelObject {
  /**
   * Position of the goal within its challenge. It doubles as the server id.
   */
  private int index;

  // Challenge this goal is assigned to.
  private long challengeId;

  private ChallengeGoalType type;
  private String subtype;

  private ChallengeGoalState state;
  private long targetProgress;
  private long currentProgress;

  private Map<String, Object> customViewData;

  // SS V2 fields
  private boolean completed;
  private boolean attemptsMayFail; // if attempts can fail at all
  private Date nextAttemptAt; // when this can next be attempted
  private long attemptWaitInterval;
  private boolean lastAttemptFailed; // if the most recent attempt was failed
  private int bypassAttemptWaitCoinCost; // the coin cost to skip the current waiting period
  private Map<String, Object> rewardsData;
  private Map<String, Object> attemptMeta;

  private long claimableRewardId;
  private boolean repeatable;
  private long numTimesCompleted;
  private long completionScore;
  private List<Integer> starThresholds;

  /**
   * currentProgress comes before targetProgress in this list, the reverse of the field order. Maps
   * and the list are stored as the given references, with no copy made here.
   */
  public ChallengeGoal(int index,
                       long challengeId,
                       ChallengeGoalType type,
                       String subtype,
                       ChallengeGoalState state,
                       long currentProgress,
                       long targetProgress,
                       Map<String,
                       Object> customViewData,
                       boolean completed,
                       boolean attemptsMayFail,
                       Date nextAttemptAt,
                       long attemptWaitInterval,
                       boolean lastAttemptFailed,
                       int bypassAttemptWaitCoinCost,
                       Map<String, Object> rewardsData,
                       Map<String, Object> attemptMeta,
                       long claimableRewardId,
                       boolean repeatable,
                       long numTimesCompleted,
                       long completionScore,
                       List<Integer> starThresholds) {
    this.index = index;
    this.challengeId = challengeId;
    this.type = type;
    this.subtype = subtype;
    this.state = state;
    this.currentProgress = currentProgress;
    this.targetProgress = targetProgress;
    this.customViewData = customViewData;

    this.completed = completed;
    this.attemptsMayFail = attemptsMayFail;
    this.nextAttemptAt = nextAttemptAt;
    this.attemptWaitInterval = attemptWaitInterval;
    this.lastAttemptFailed = lastAttemptFailed;
    this.bypassAttemptWaitCoinCost = bypassAttemptWaitCoinCost;
    this.rewardsData = rewardsData;
    this.attemptMeta = attemptMeta;
    this.claimableRewardId = claimableRewardId;
    this.repeatable = repeatable;
    this.numTimesCompleted = numTimesCompleted;
    this.completionScore = completionScore;
    this.starThresholds = starThresholds;
  }

  @Override
  public long serverId() {
    // The int index is widened to long. Goals with the same index in two different challenges
    // share this id, so use getUniqueIdentifier to tell goals apart across challenges.
    return index;
  }

  public String getUniqueIdentifier() {
    // For example, challenge 42 with goal index 3 gives "42_3".
    return challengeId + "_" + index;
  }

  public int getIndex() {
    return index;
  }

  public long getChallengeId() {
    return challengeId;
  }

  public long getCurrentProgress() {
    return currentProgress;
  }

  public long getTargetProgress() {
    return targetProgress;
  }

  public ChallengeGoalType getType() {
    return type;
  }

  public String getSubtype() {
    return subtype;
  }

  public ChallengeGoalState getState() {
    return state;
  }

  public Map<String, Object> getCustomViewData() {
    return customViewData;
  }

  public boolean getCompleted() { return completed; }

  public boolean getAttemptsMayFail() { return attemptsMayFail; }

  public Date getNextAttemptAt() { return nextAttemptAt; }

  public long getAttemptWaitInterval() { return attemptWaitInterval; }

  public boolean getLastAttemptFailed() { return lastAttemptFailed; }

  public int getBypassAttemptWaitCoinCost() { return bypassAttemptWaitCoinCost; }

  public Map<String, Object> getRewardsData() { return rewardsData; }

  public Map<String, Object> getAttemptMeta() { return attemptMeta; }

  public long getClaimableRewardId() { return claimableRewardId; }

  /**
   * These are the only two setters. Every other field keeps its constructor value.
   */
  public void setState(ChallengeGoalState state) {
    this.state = state;
  }

  public void setClaimableRewardId(long claimableRewardId) {
    this.claimableRewardId = claimableRewardId;
  }

  public boolean isRepeatable() {
    return repeatable;
  }

  public long getNumTimesCompleted() {
    return numTimesCompleted;
  }

  public long getCompletionScore() {
    return completionScore;
  }

  public List<Integer> getStarThresholds() {
    return starThresholds;
  }

  @Override
  public String toString() {
    // getType() and getState() are dereferenced here, so both must be non-null. The maps are
    // printed through a new Gson instance, which writes a null map as "null".
    return "ChallengeGoal\n" +
        "Unique Id: " + getUniqueIdentifier() + "\n" +
        "Challenge Id: " + getChallengeId() + "\n" +
        "Goal Index: " + getIndex() + "\n" +
        "Goal Type: " + getType().toString() + "\n" +
        "Repeatable:" + repeatable + "\n" +
        "Goal State: " + getState().toString() + "\n" +
        "Current Progress: " + getCurrentProgress() + "\n" +
        "Target Progress: " + getTargetProgress() + "\n" +
        "Num Times Completed: " + getNumTimesCompleted() + "\n" +
        "Completion Score: " + getCompletionScore() + "\n" +
        "Custom Attributes: " + new Gson().toJson(customViewData) + "\n" +
        "SS V2 Params:" + "\n" +
        "Completed: " + completed + "\n" +
        "Failable: " + attemptsMayFail + "\n" +
        "Next attempt at: " + DateUtils.dateToISO8601(nextAttemptAt) + "\n" +
        "Wait interval: " + attemptWaitInterval + "\n" +
        "Retrying: " + lastAttemptFailed + "\n" +
        "Retry coin cost: " + bypassAttemptWaitCoinCost + "\n" +
        "Rewards data: " + new Gson().toJson(rewardsData) + "\n" +
        "Attempt meta: " + new Gson().toJson(attemptMeta) + "\n";
  }
}

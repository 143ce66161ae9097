/*
 * Holds one challenge goal's progress, state, retry timing, reward data and display data, copied
 * from a ChallengeGoal when constructed. Only the goal state can change afterwards, through
 * setGoalState. Derived values (progress percentage, plural flag, subtype presence) are computed
 * once in the constructor. Goals compare by index, which ChallengeController uses to sort its goal
 * list.
 */
package com.meldelix.words2.challenge.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.words2.challenge.data.ChallengeGoal;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeGoalType;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeGoalController implements Comparable {
  private int index;
  private long targetProgress;
  private long currentProgress;
  private float progressPercentage;
  private ChallengeGoalType type;
  private String subtype;
  private boolean hasSubtype = false;
  private ChallengeGoalState state;
  private Map<String, Object> customViewData;
  private boolean completed;
  private Date nextAttemptAt;
  private long attemptWaitInterval;
  private boolean lastAttemptFailed;
  private int bypassAttemptWaitCoinCost;
  private Map<String, Object> rewardsData;
  private Map<String, Object> attemptMeta;
  private boolean attemptsMayFail;
  private long claimableRewardId;
  private boolean pluralCopy;
  private boolean repeatable;
  private long numTimesCompleted;
  private String uniqueIdentifier;
  private long completionScore;
  private List<Integer> starThresholds;

  public ChallengeGoalController(ChallengeGoal challengeGoal) {
    this.index = challengeGoal.getIndex();
    this.targetProgress = challengeGoal.getTargetProgress();
    // Plural copy is used only for targets above 1. For example, a target of 1 gives singular text
    // and a target of 5 gives plural text.
    this.pluralCopy = this.targetProgress > 1;
    this.currentProgress = challengeGoal.getCurrentProgress();
    // The float cast avoids integer division, and the result is capped at 1. For example, 3 of 4
    // gives 0.75 and 6 of 4 gives 1.0. With a target of 0, positive progress gives 1 and zero
    // progress gives NaN.
    this.progressPercentage = Math.min(this.currentProgress / (float)this.targetProgress, 1.f);
    this.state = challengeGoal.getState();
    this.type = challengeGoal.getType();
    this.subtype = challengeGoal.getSubtype();
    // Computed once here; subtype is never reassigned, so the flag stays in step with it.
    this.hasSubtype = !TextUtils.isEmpty(this.subtype);
    this.customViewData = challengeGoal.getCustomViewData();

    this.completed = challengeGoal.getCompleted();
    this.attemptsMayFail = challengeGoal.getAttemptsMayFail();
    this.nextAttemptAt = challengeGoal.getNextAttemptAt();
    this.attemptWaitInterval = challengeGoal.getAttemptWaitInterval();
    this.lastAttemptFailed = challengeGoal.getLastAttemptFailed();
    this.bypassAttemptWaitCoinCost = challengeGoal.getBypassAttemptWaitCoinCost();
    this.rewardsData = challengeGoal.getRewardsData();
    this.attemptMeta = challengeGoal.getAttemptMeta();
    this.claimableRewardId = challengeGoal.getClaimableRewardId();

    // Repeatable Related fields
    this.repeatable = challengeGoal.isRepeatable();
    this.numTimesCompleted = challengeGoal.getNumTimesCompleted();
    this.uniqueIdentifier = challengeGoal.getUniqueIdentifier();

    // Chapter Challenges Related Fields
    this.completionScore = challengeGoal.getCompletionScore();
    this.starThresholds =  challengeGoal.getStarThresholds();
  }

  public int getIndex(){
    return index;
  }

  public long getTargetProgress(){
    return targetProgress;
  }

  public boolean shouldUsePluralCopy() {
    return pluralCopy;
  }

  public long getCurrentProgress(){
    return currentProgress;
  }

  public float getProgressPercentage() {
    return this.progressPercentage;
  }

  public ChallengeGoalType getType(){
    return type;
  }

  public String getSubtype() {
    return subtype;
  }

  /**
   * Caution: This helper function returns true if the challenge HAS a subtype, but not if its subtype
   * matches any value.
   */
  public boolean hasSubtype() {
    return hasSubtype;
  }

  public ChallengeGoalState getState(){
    return state;
  }

  public Map<String, Object> getCustomViewData() {
    return customViewData;
  }

  public boolean getCompleted() {
    return this.completed;
  }

  public Date getNextAttemptAt() {
    return this.nextAttemptAt;
  }

  public long getAttemptWaitInterval() {
    return this.attemptWaitInterval;
  }

  public boolean getLastAttemptFailed() {
    return this.lastAttemptFailed;
  }

  public int getBypassAttemptWaitCoinCost() {
    return this.bypassAttemptWaitCoinCost;
  }

  public Map<String, Object> getRewardsData() {
    return this.rewardsData;
  }

  public Map<String, Object> getAttemptMeta() {
    return this.attemptMeta;
  }

  public String getUniqueIdentifier() {
    return this.uniqueIdentifier;
  }

  public long getCompletionScore() {
    return this.completionScore;
  }

  public List<Integer> getStarThresholds() {
    return this.starThresholds;
  }

  /**
   * Only the goal itself changes. The owning ChallengeController's completed count does not move.
   */
  public void setGoalState(ChallengeGoalState state) {
    this.state = state;
  }

  /**
   * Return the localized custom data for this goal and the specific localization key.
   *
   * @param localizationKey The specific localization key this script wants to use.
   */
  public Map<String, Object> getLocalizedCustomData(String localizationKey) {
    Map<String, Object> customViewData = getCustomViewData();
    if (customViewData != null) {
      Object localizedData = customViewData.get(localizationKey);
      if (localizedData instanceof Map) return (Map) localizedData;
    }
    return new HashMap<>();
  }

  /**
   * Return the localized custom data for this goal and the config localization key.
   */
  public Map<String, Object> getConfigCustomData() {
    // A missing "config" entry or a non-Map value gives a new empty map instead of null.
    Map<String, Object> customViewData = getCustomViewData();
    if (customViewData != null) {
      Object localizedData = customViewData.get("config");
      if (localizedData instanceof Map) return (Map) localizedData;
    }
    return new HashMap<>();
  }

  public long getClaimableRewardId() {
    return claimableRewardId;
  }

  public boolean isRepeatable() {
    return repeatable;
  }

  public long getNumTimesCompleted() {
    return numTimesCompleted;
  }

  /**
   * The id of the first claimable in the goal's rewards data ("claimables": [{"id": ...}]), or
   * null when it names none.
   */
  public String getFirstClaimableIdFromRewardsData() {
    // Both a missing rewards map and a missing "claimables" entry return null before any parsing
    // is attempted.
    if (rewardsData == null || rewardsData.get("claimables") == null) {
      return null;
    }
    try {
      // The stored value is turned back into text and re-parsed as a JSON array. Text that does
      // not parse, or a first element that is not an object, ends in the catch below and returns
      // null.
      JSONArray claimables = new JSONArray(rewardsData.get("claimables").toString());
      String claimableId = claimables.length() > 0 ? claimables.getJSONObject(0).optString("id", null) : null;
      // An empty id, or the literal text "null", is treated as no id.
      return TextUtils.isEmpty(claimableId) || "null".equals(claimableId) ? null : claimableId;
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public String toString() {
    return "ChallengeGoal"
        + "\nGoal Index: " + getIndex()
        + "\nGoal Type: " + getType().toString()
        + "\nGoal Subtype: " + getSubtype()
        + "\nRepeatable:" + repeatable
        + "\nGoal State: " + getState().toString()
        + "\nCurrent Progress: " + getCurrentProgress()
        + "\nTarget Progress: " + getTargetProgress()
        + "\nNum Times Completed: " + numTimesCompleted
        + "\nCompletion Score: " + getCompletionScore()
        + "\nCustom Attributes: " + new Gson().toJson(getCustomViewData()).toString()
        + "\nSS V2 Params:"
        + "\nCompleted: " + this.completed
        + "\nFailable: " + this.attemptsMayFail
        + "\nNext attempt at: " + this.nextAttemptAt
        + "\nWait interval: " + this.attemptWaitInterval
        + "\nRetrying: " + this.lastAttemptFailed
        + "\nWait cost: " + this.bypassAttemptWaitCoinCost
        + "\nRewards data: " + new Gson().toJson(this.rewardsData)
        + "\nAttempt meta: " + new Gson().toJson(this.attemptMeta) + "\n";
  }

  @Override
  public int compareTo(Object another) {
    // Orders goals by ascending index, and equal indices compare as 0. Any other argument type
    // throws ClassCastException.
    int rc = -3;
    if (another instanceof ChallengeGoalController) {
      int compareGoalIndex = ((ChallengeGoalController) another).getIndex();
      int currentGoalIndex = this.getIndex();
      if (currentGoalIndex < compareGoalIndex) {
        rc = -1;
      } else if (currentGoalIndex == compareGoalIndex) {
        rc = 0;
      } else if (currentGoalIndex > compareGoalIndex) {
        rc = 1;
      }
    } else {
      throw new ClassCastException("another is now an instance of WeeklyChallengeGoalPresenter");
    }
    return rc;
  }
}

/*
 * Wraps one Challenge data object together with its goal, reward and interval-reward controllers,
 * and answers UI-level questions about it: whether it is active, how complete it is, which goal is
 * closest to done, and which badge it grants. The constructor copies the challenge fields and
 * builds win-condition controllers first. It then attaches interval rewards to those win
 * conditions by position. Last, it sorts the goals and counts the completed ones. Only the hidden
 * flag and the challenge state can change after construction, through the two setters near the
 * end.
 */
package com.meldelix.words2.challenge.domain;

import android.util.Log;

import com.google.gson.Gson;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.Challenge;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.words2.challenge.data.ChallengeRewardType;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.InvalidChallengeWinConditionException;
import com.meldelix.toybox.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeController {

  private static final String logTag = ChallengeController.class.getSimpleName();

  private long challengeId;
  private String name;
  private Date startTime;
  private Date endTime;
  private Date updatedTime;
  private Date visibleTime;
  private ChallengeType type;
  private ChallengeStatus status;
  private ChallengeState state;
  private boolean hidden;
  /**
   * Counted once in the constructor. Later calls to ChallengeGoalController.setGoalState do not
   * update it.
   */
  private int numGoalsCompleted;
  private Map<String, Object> customViewData;
  private List<ChallengeGoalController> goals = new ArrayList<>();
  private List<ChallengeRewardController> rewards = new ArrayList<>();
  /**
   * Stays null when the challenge carries no win conditions. It can hold fewer entries than the
   * challenge lists, because invalid conditions are skipped.
   */
  private List<ChallengeWinConditionController> winConditions;
  /**
   * Null unless the challenge has win conditions and a non-null interval-reward map was passed.
   * Win conditions with no rewards have no entry.
   */
  private Map<ChallengeWinConditionController, List<ChallengeIntervalRewardController>> intervalRewards;

  public ChallengeController(
      Challenge challenge,
      List<ChallengeGoalController> goals,
      List<ChallengeRewardController> rewards,
      Map<Integer, List<ChallengeIntervalRewardController>> intervalRewards) {
    // The given goal list is kept rather than copied, so the in-place sort in
    // sortGoalsAndCountCompleted also reorders the caller's list.
    this.goals = goals;
    this.rewards = rewards;

    // Must run before applyIntervalRewards, which reads the winConditions list built here; with
    // the order swapped, no interval rewards would ever be attached.
    this.applyChallenge(challenge);
    this.applyIntervalRewards(intervalRewards);
    this.sortGoalsAndCountCompleted();
  }

  private void sortGoalsAndCountCompleted() {
    // Uses ChallengeGoalController.compareTo, so goals end up in ascending goal index order.
    Collections.sort(this.goals);
    for (ChallengeGoalController challengeGoalController : this.goals) {
      // Both COMPLETED and NEWLY_COMPLETED count, matching the completed test in
      // getCompletionPercent.
      if (challengeGoalController.getState() == ChallengeGoalState.COMPLETED ||
          challengeGoalController.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
        this.numGoalsCompleted += 1;
      }
    }
  }

  public boolean hasBadge() {
    for (ChallengeRewardController challengeRewardController : this.rewards) {
      if (challengeRewardController.getType() == ChallengeRewardType.BADGE) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null state is not one of the three excluded values, so it counts as active.
   */
  public boolean isActive() {
    ChallengeState challengeState = this.getState();
    return challengeState != ChallengeState.INVALID &&
        challengeState != ChallengeState.EXPIRED &&
        challengeState != ChallengeState.CORRUPT;
  }

  public boolean isExpired() {
    return this.getState() == ChallengeState.EXPIRED;
  }

  public int getNumGoalsCompleted() {
    return this.numGoalsCompleted;
  }

  public long getChallengeId() {
    return this.challengeId;
  }

  public String getName() {
    return this.name;
  }

  public Date getStartTime() {
    return this.startTime;
  }

  public Date getEndTime() {
    return this.endTime;
  }

  public ChallengeType getType() {
    return this.type;
  }

  public ChallengeStatus getStatus() {
    return this.status;
  }

  public ChallengeState getState() {
    return this.state;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public List<ChallengeRewardController> getRewards() {
    return rewards;
  }

  /**
   * Returns the badge of the first BADGE-type reward in list order, or null when there is none,
   * consistent with hasBadge.
   */
  public BadgeController getBadge() {
    for (ChallengeRewardController challengeRewardController : rewards) {
      if (challengeRewardController.getType() == ChallengeRewardType.BADGE) {
        return challengeRewardController.getBadgeController();
      }
    }

    return null;
  }

  /**
   * Returns all of the custom data for this challenge.
   *
   * @return Hashmap of the data that will be parsed by the challenge's ViewFactory
   */
  public Map<String, Object> getCustomViewData() {
    return customViewData;
  }

  /**
   * Return the localized custom data for this challenge and the specific localization key.
   *
   * @param localizationKey The specific localization key this script wants to use.
   */
  public Map<String, Object> getLocalizedCustomData(String localizationKey) {
    // A missing key, or a value that is not a Map, gives a new empty map, so callers never get
    // null. A present map is returned as the same object stored in the custom view data.
    Map<String, Object> customViewData = getCustomViewData();
    if (customViewData != null) {
      Object localizedData = customViewData.get(localizationKey);
      if (localizedData instanceof Map) return (Map) localizedData;
    }
    return new HashMap<>();
  }

  /**
   * Return the config custom data for this challenge
   */
  public Map<String, Object> getConfigData() {
    Map<String, Object> customViewData = getCustomViewData();
    if (customViewData != null) {
      Object localizedData = customViewData.get("config");
      if (localizedData instanceof Map) return (Map) localizedData;
    }
    return new HashMap<>();
  }

  public List<ChallengeGoalController> getGoals() {
    return this.goals;
  }

  /**
   * Goals at 100% are skipped, so the result is null when every goal is full. A NaN percentage
   * also fails the test below and is skipped.
   */
  public ChallengeGoalController getHighestProgressUncompletedGoal() {
    if (ListUtils.isEmpty(this.goals)) return null;
    ChallengeGoalController highestProgressUncompletedGoal = null;
    int goalsSize = this.goals.size();

    for (int index = 0; index < goalsSize; ++index) {
      ChallengeGoalController goal = this.goals.get(index);
      float percentComplete = goal.getProgressPercentage();
      if (percentComplete < 1.0f) {
        // The strict comparison keeps the earlier goal on ties. For example, two goals at 0.5
        // return the one with the lower index.
        if (highestProgressUncompletedGoal == null ||
            highestProgressUncompletedGoal.getProgressPercentage() < percentComplete) {
          highestProgressUncompletedGoal = goal;
        }
      }
    }

    return highestProgressUncompletedGoal;
  }

  /**
   * Gets first goal in goals that matches the given goalType. (Goal subtype is not considered.)
   *
   * @param goalType The goal type you're looking for.
   */
  public ChallengeGoalController findGoalByGoalType(ChallengeGoalType goalType) {
    for (ChallengeGoalController thisGoal : this.goals) {
      if (thisGoal.getType() == goalType) {
        return thisGoal;
      }
    }

    return null;
  }

  public float getCompletionPercent(boolean weighGoalProgress) {
    // Score challenges with win conditions ignore goals entirely. Every other case, or a score
    // challenge without win conditions, falls through to the goal-based average.
    if (this.type == ChallengeType.SCORE && !ListUtils.isEmpty(winConditions)) {
      float completionPercentTotal = 0f;
      for (ChallengeWinConditionController challengeWinConditionController : winConditions) {
        completionPercentTotal += challengeWinConditionController.getCompletionPercent();
      }

      // Averages the win-condition percentages and caps the result at 1. For example, conditions
      // at 0.5 and 1.0 give 0.75.
      return Math.min(completionPercentTotal / winConditions.size(), 1.f);
    }

    if (!ListUtils.isEmpty(this.goals)) {
      float goalCompletionPercentTotal = 0.0f;

      for (ChallengeGoalController challengeGoal : this.goals) {
        // When true, partial progress counts: goals at 0.5, 1.0 and 0 average to 0.5. When false,
        // only finished goals count: the same goals give 1/3.
        if (weighGoalProgress) {
          goalCompletionPercentTotal += challengeGoal.getProgressPercentage();
        }
        else {
          ChallengeGoalState goalState = challengeGoal.getState();

          if (goalState == ChallengeGoalState.COMPLETED ||
              goalState == ChallengeGoalState.NEWLY_COMPLETED) {
            goalCompletionPercentTotal += 1.0f;
          } // If goal not complete, treat it as 0 and don't increase the total.
        }
      }

      // Returns 0 below when there are no goals and no score win conditions apply.
      return Math.min(goalCompletionPercentTotal / goals.size(), 1.f);
    }

    return 0f;
  }

  public List<ChallengeWinConditionController> getWinConditions() {
    return winConditions;
  }

  public List<ChallengeIntervalRewardController> getIntervalRewards(ChallengeWinConditionController challengeWinConditionController) {
    if (intervalRewards != null) {
      // Returns null for a win condition that had no interval rewards, or when none were attached
      // at all.
      return intervalRewards.get(challengeWinConditionController);
    }

    return null;
  }

  @Override
  public String toString() {

    return "CHALLENGE" + "\n" +
        "Id: " + getChallengeId() + "\n" +
        "Name: " + name + "\n" +
        "Type: " + getType().toString() + "\n" +
        "Status: " + getStatus().toString() + "\n" +
        "State: " + getState().toString() + "\n" +
        "Start Time: " + getStartTime() + "\n" +
        "End Time: " + getEndTime() + "\n" +
        "Updated Time: " + updatedTime + "\n" +
        "Visible Time: " + visibleTime + "\n" +
        "Is Hidden: " + isHidden() + "\n" +
        "Custom View Data: " + new Gson().toJson(getCustomViewData()) + "\n\n" +
        "Badge: " + getBadge();
  }

  // Setters for properties that are mutated over the lifespan of a challenge.

  public void setIsHidden(boolean isHidden) {
    // These two setters are the only mutations after construction. Other fields keep the values
    // copied from the Challenge.
    hidden = isHidden;
  }

  public void setChallengeState(ChallengeState challengeState) {
    state = challengeState;
  }

  private void applyChallenge(Challenge challenge) {
    this.challengeId = challenge.getChallengeId();
    this.startTime = challenge.getStartTime();
    this.endTime = challenge.getEndTime();
    this.updatedTime = challenge.getUpdatedTime();
    this.visibleTime = challenge.getVisibleTime();
    this.state = challenge.getState();
    this.type = challenge.getType();
    this.status = challenge.getStatus();
    this.hidden = challenge.isHidden();
    this.customViewData = challenge.getCustomViewData();
    this.name = challenge.getName();

    List<ChallengeWinCondition> challengeWinConditions = challenge.getWinConditions();
    // Leaves winConditions null for a null or empty list, which makes applyIntervalRewards and the
    // score branch of getCompletionPercent skip their work.
    if (!ListUtils.isEmpty(challengeWinConditions)) {
      this.winConditions = new ArrayList<>();
      for (ChallengeWinCondition challengeWinCondition : challengeWinConditions) {
        try {
          this.winConditions.add(ChallengeWinConditionControllerFactory.create(challengeWinCondition));
        } catch (InvalidChallengeWinConditionException e) {
          // The bad condition is reported and dropped, and the loop continues, so one invalid
          // condition does not stop the challenge from loading.
          WFApplication.getInstance().caughtException(e);
        }
      }
    }
  }

  private void applyIntervalRewards(Map<Integer, List<ChallengeIntervalRewardController>> intervalRewardsControllers) {
    if (this.winConditions != null && intervalRewardsControllers != null) {
      this.intervalRewards = new HashMap<>();

      // Pairs the win condition at list position i with the reward list under Integer key i. For
      // example, key 0 goes to the first successfully built win condition.
      for (int i = 0; i < winConditions.size(); i++) {
        ChallengeWinConditionController winCondition = this.winConditions.get(i);
        List<ChallengeIntervalRewardController> rewards = intervalRewardsControllers.get(i);

        if (!ListUtils.isEmpty(rewards)) {
          this.intervalRewards.put(winCondition, rewards);
        } else {
          // A missing or empty reward list is only logged. That win condition gets no map entry.
          Log.e(logTag, String.format("There are no interval rewards for winCondition index = %s", i));
        }
      }
    }
  }
}

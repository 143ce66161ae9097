/*
 * Holds one reward that a challenge grants at a given interval of a win condition, copied from a
 * ChallengeIntervalReward. Only the state can change after construction. ChallengeController
 * groups these lists per win condition, by the winConditionIndex position. Instances order by
 * interval and are equal when interval and unique identifier both match.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.challenge.data.ChallengeIntervalReward;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.challenge.data.ChallengeRewardType;

public class ChallengeIntervalRewardController implements Comparable {
  private long challengeId;
  /**
   * Position of the owning win condition, matching the Integer keys that ChallengeController uses
   * to attach reward lists.
   */
  private int winConditionIndex;
  private int interval;
  private ChallengeRewardType rewardType;
  private String uniqueIdForRewardType;
  private ChallengeIntervalRewardState state;
  private String uniqueIdentifier;
  private long badgeId;

  public ChallengeIntervalRewardController(ChallengeIntervalReward intervalReward) {
    this.challengeId = intervalReward.getChallengeId();
    this.winConditionIndex = intervalReward.getWinConditionIndex();
    this.interval = intervalReward.getInterval();
    this.rewardType = intervalReward.getRewardType();
    this.uniqueIdForRewardType = intervalReward.getUniqueIdForRewardType();
    this.state = intervalReward.getState();
    this.uniqueIdentifier = intervalReward.getUniqueIdentifier();
    this.badgeId = intervalReward.getBadgeId();
  }

  public long getChallengeId() {
    return challengeId;
  }

  public long getBadgeId() {
    return badgeId;
  }

  public int getWinConditionIndex() {
    return winConditionIndex;
  }

  public int getInterval() {
    return interval;
  }

  public ChallengeRewardType getType(){
    return this.rewardType;
  }

  public String getUniqueIdForRewardType() {
    return uniqueIdForRewardType;
  }

  public ChallengeIntervalRewardState getState(){
    return this.state;
  }

  /**
   * The only mutable field, so the reward can move between states without rebuilding the
   * controller.
   */
  public void setState(ChallengeIntervalRewardState state) {
    this.state = state;
  }

  public String getUniqueIdentifier() {
    return this.uniqueIdentifier;
  }

  @Override
  public String toString() {
    return "ChallengeReward"
        + "\nInterval Reward Challenge ID: " + challengeId
        + "\nInterval Reward Win Condition Index: " + winConditionIndex
        + "\nInterval Reward Interval: " + interval
        + "\nInterval Reward Type: " + rewardType.toString()
        + "\nInterval Reward Reward Id: " + uniqueIdForRewardType
        + "\nInterval Reward State: " + state
        + "\nInterval Reward Unique Id: " + uniqueIdentifier
        + "\nInterval Reward Badge Id: " + badgeId + "\n";
  }

  @Override
  public int compareTo(Object another) {
    // Orders by ascending interval, so rewards at the same interval compare as 0 even when their
    // identifiers differ. A non-matching argument throws ClassCastException.
    int rc = -3;
    if (another instanceof ChallengeIntervalRewardController) {
      int compareInterval = ((ChallengeIntervalRewardController) another).getInterval();
      int currentInterval = this.interval;
      if (currentInterval < compareInterval) {
        rc = -1;
      } else if (currentInterval == compareInterval) {
        rc = 0;
      } else if (currentInterval > compareInterval) {
        rc = 1;
      }
    } else {
      throw new ClassCastException("another is not an instance of " + ChallengeIntervalRewardController.class.getSimpleName());
    }
    return rc;
  }

  @Override
  public boolean equals(Object obj) {
    //check for null
    if (obj == null)
      return false;
    // Attempt cast.
    if (!(obj instanceof ChallengeIntervalRewardController))
      return false;
    ChallengeIntervalRewardController rewardController = (ChallengeIntervalRewardController)obj;

    // Unlike compareTo, equality also requires the same unique identifier. For example, two
    // interval-3 rewards with different identifiers compare as 0 but are not equal.
    return this.interval == rewardController.getInterval() && this.uniqueIdentifier.equals(rewardController.getUniqueIdentifier());
  }
}

/*
 * Stores a match's id, team size and goal as a value, and adds the Builder that
 * CoopMatchModelGB.builder() returns. The builder keeps each property in a boxed or nullable field
 * so that null means not yet set. build() turns any unset property into an IllegalStateException
 * before it constructs the AutoValue_ subclass.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopGoal;

/**
 * Holds the values of a {@link CoopMatchModelGB} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopMatchModelGB extends CoopMatchModelGB {
  private final long matchId;
  private final int teamSize;
  private final CoopGoal goal;

  $AutoValue_CoopMatchModelGB(
      long matchId,
      int teamSize,
      CoopGoal goal) {
    this.matchId = matchId;
    this.teamSize = teamSize;
    if (goal == null) {
      throw new NullPointerException("Null goal");
    }
    this.goal = goal;
  }

  @Override
  public long matchId() {
    return matchId;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Override
  public CoopGoal goal() {
    return goal;
  }

  @Override
  public String toString() {
    return "CoopMatchModelGB{"
        + "matchId=" + matchId + ", "
        + "teamSize=" + teamSize + ", "
        + "goal=" + goal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMatchModelGB) {
      CoopMatchModelGB that = (CoopMatchModelGB) o;
      // The goal is compared with CoopGoal's equals, which is Object's, so two models match only
      // when they share the same goal instance.
      return this.matchId == that.matchId()
          && this.teamSize == that.teamSize()
          && this.goal.equals(that.goal());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((matchId >>> 32) ^ matchId);
    h *= 1000003;
    h ^= teamSize;
    h *= 1000003;
    h ^= goal.hashCode();
    return h;
  }

  static final class Builder extends CoopMatchModelGB.Builder {
    /**
     * Boxed so that an unset id is null, distinct from a real id of 0.
     */
    private Long matchId;
    private Integer teamSize;
    private CoopGoal goal;

    Builder() {
    }

    /**
     * Copies every property from an existing model, so build() on this builder succeeds without
     * further calls.
     */
    Builder(CoopMatchModelGB source) {
      this.matchId = source.matchId();
      this.teamSize = source.teamSize();
      this.goal = source.goal();
    }

    @Override
    public CoopMatchModelGB.Builder matchId(long matchId) {
      this.matchId = matchId;
      return this;
    }

    @Override
    public CoopMatchModelGB.Builder teamSize(int teamSize) {
      this.teamSize = teamSize;
      return this;
    }

    @Override
    public CoopMatchModelGB.Builder goal(CoopGoal goal) {
      // Rejects null at once, so build() reports goal as missing only when goal() was never
      // called.
      if (goal == null) {
        throw new NullPointerException("Null goal");
      }
      this.goal = goal;
      return this;
    }

    @Override
    public CoopMatchModelGB build() {
      // Names of unset properties are collected with a leading space each. Setting only matchId
      // throws "Missing required properties: teamSize goal".
      String missing = "";
      if (this.matchId == null) {
        missing += " matchId";
      }
      if (this.teamSize == null) {
        missing += " teamSize";
      }
      if (this.goal == null) {
        missing += " goal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopMatchModelGB(
          this.matchId,
          this.teamSize,
          this.goal);
    }
  }
}

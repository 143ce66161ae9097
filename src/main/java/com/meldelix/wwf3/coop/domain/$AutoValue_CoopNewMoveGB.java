/*
 * Stores a move's user id, team id and points as a value, with equality, hashing and text, and
 * supplies the Builder behind CoopNewMoveGB.builder(). All three properties are primitives, so the
 * constructor checks nothing and equality is a plain numeric comparison.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;

/**
 * Holds the values of a {@link CoopNewMoveGB} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopNewMoveGB extends CoopNewMoveGB {
  private final long userId;
  private final long teamId;
  private final int points;

  $AutoValue_CoopNewMoveGB(
      long userId,
      long teamId,
      int points) {
    this.userId = userId;
    this.teamId = teamId;
    this.points = points;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long teamId() {
    return teamId;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public String toString() {
    return "CoopNewMoveGB{"
        + "userId=" + userId + ", "
        + "teamId=" + teamId + ", "
        + "points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopNewMoveGB) {
      CoopNewMoveGB that = (CoopNewMoveGB) o;
      return this.userId == that.userId()
          && this.teamId == that.teamId()
          && this.points == that.points();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long id folds its high half into its low half before mixing. userId 3, teamId 9 and
    // points 10 mix in as 3, 9 and 10.
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    h ^= (int) ((teamId >>> 32) ^ teamId);
    h *= 1000003;
    h ^= points;
    return h;
  }

  static final class Builder extends CoopNewMoveGB.Builder {
    /**
     * Boxed so that null marks an unset property; points 0 is a real value, not an unset one.
     */
    private Long userId;
    private Long teamId;
    private Integer points;

    Builder() {
    }

    /**
     * Seeds all three properties from an existing move, for building an altered copy.
     */
    Builder(CoopNewMoveGB source) {
      this.userId = source.userId();
      this.teamId = source.teamId();
      this.points = source.points();
    }

    @Override
    public CoopNewMoveGB.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public CoopNewMoveGB.Builder teamId(long teamId) {
      this.teamId = teamId;
      return this;
    }

    @Override
    public CoopNewMoveGB.Builder points(int points) {
      this.points = points;
      return this;
    }

    @Override
    public CoopNewMoveGB build() {
      // Every unset property adds its name. A builder given only points throws "Missing required
      // properties: userId teamId".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.teamId == null) {
        missing += " teamId";
      }
      if (this.points == null) {
        missing += " points";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopNewMoveGB(
          this.userId,
          this.teamId,
          this.points);
    }
  }
}

/*
 * Declares a move's user id, team id and points under "user_id", "team_id" and "points". Code
 * builds it through builder(), which must be given all three, and Gson reads it through
 * typeAdapter.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A move's score for the gameboard to show: who played it, for which team, and its points.
 */
@AutoValue
public abstract class CoopNewMoveGB {

  @SerializedName("user_id")
  public abstract long userId();

  @SerializedName("team_id")
  public abstract long teamId();

  @SerializedName("points")
  public abstract int points();

  public static TypeAdapter<CoopNewMoveGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopNewMoveGB.GsonTypeAdapter(gson);
  }

  /**
   * A new builder starts with every property unset, so even points 0 must be set explicitly.
   */
  public static Builder builder() {
    return new $AutoValue_CoopNewMoveGB.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder userId(long userId);

    public abstract Builder teamId(long teamId);

    public abstract Builder points(int points);

    public abstract CoopNewMoveGB build();
  }
}

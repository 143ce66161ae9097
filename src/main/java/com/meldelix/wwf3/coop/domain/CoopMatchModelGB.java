/*
 * Declares the match values read from "match_id", "full_team_size" and "goal". They are built
 * either by Gson through typeAdapter or in code through builder(). A builder must be given all
 * three before build(), which otherwise throws IllegalStateException.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopGoal;

/**
 * The match as the gameboard reads it: its id, the full team size and the goal.
 */
@AutoValue
public abstract class CoopMatchModelGB {

  @SerializedName("match_id")
  public abstract long matchId();

  @SerializedName("full_team_size")
  public abstract int teamSize();

  @SerializedName("goal")
  public abstract CoopGoal goal();

  public static TypeAdapter<CoopMatchModelGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopMatchModelGB.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    // Each call returns a fresh, empty builder; none of the values have defaults.
    return new $AutoValue_CoopMatchModelGB.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder matchId(long matchId);

    public abstract Builder teamSize(int teamSize);

    public abstract Builder goal(CoopGoal goal);

    public abstract CoopMatchModelGB build();
  }
}

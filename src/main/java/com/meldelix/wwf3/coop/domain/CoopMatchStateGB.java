/*
 * Declares a single party state read from the "state" key. create wraps a CoopGameState and throws
 * NullPointerException for null, because the $AutoValue_ constructor checks it.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopGameState;

/**
 * The party's state as the gameboard reads it.
 */
@AutoValue
public abstract class CoopMatchStateGB {

  @SerializedName("state")
  public abstract CoopGameState state();

  public static CoopMatchStateGB create(CoopGameState state) {
    return new AutoValue_CoopMatchStateGB(state);
  }

  public static TypeAdapter<CoopMatchStateGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopMatchStateGB.GsonTypeAdapter(gson);
  }
}

/*
 * Immutable value holding an integer id and a success flag, with a Gson type adapter for reading
 * and writing it as JSON and a builder for constructing it in code.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.WordsLiveNotificationResponseDataValue;

@AutoValue
public abstract class WordsLiveNotificationResponseData {
  public abstract int id();

  public abstract boolean success();

  public static TypeAdapter<WordsLiveNotificationResponseData> typeAdapter(Gson gson) {
    return new AutoValue_WordsLiveNotificationResponseData.GsonTypeAdapter(gson);
  }

  /**
   * The Builder instance comes from a separate Value class, not from the AutoValue class that
   * typeAdapter uses.
   */
  public static Builder builder() {
    return new WordsLiveNotificationResponseDataValue.Builder();
  }

  public abstract static class Builder {
    public abstract Builder id(int id);

    public abstract Builder success(boolean success);

    public abstract WordsLiveNotificationResponseData build();
  }
}

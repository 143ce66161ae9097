/*
 * Immutable pair of a notification id and a time. Code creates it through its builder, and Gson
 * writes it under the keys "id" and "time".
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.annotations.SerializedName;

/**
 * A local notification that Words Live scheduled: its id and its time (UTC millis). The manager
 * keeps the list as JSON in its repository and hands it to the page.
 */
public final class WordsLiveNotificationData {
  @SerializedName("id") private final int id;

  @SerializedName("time") private final long time;

  private WordsLiveNotificationData(int id, long time) {
    this.id = id;
    this.time = time;
  }

  public int id() {
    return id;
  }

  public long time() {
    return time;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Builder fields start at 0, so an id or time that is never set builds a notification with 0
     * in that field.
     */
    private int id;
    private long time;

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Builder time(long time) {
      this.time = time;
      return this;
    }

    /**
     * Each build call makes a new instance, and the builder can be reused afterwards.
     */
    public WordsLiveNotificationData build() {
      return new WordsLiveNotificationData(id, time);
    }
  }
}

/*
 * Immutable value holding a bonus grant's day, timestamp and calendar id, with the Gson field
 * names set by SerializedName; instances come only from builder().
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AutoValueDailyLoginBonusGrantRequest;

@AutoValue
public abstract class DailyLoginBonusGrantRequest {
  @SerializedName("day") public abstract int day();
  @SerializedName("timestamp") public abstract long timestamp();
  @SerializedName("calendar_id") public abstract String calendarId();

  /**
   * No defaults are set on this builder, so all three fields must be given before build().
   */
  public static Builder builder() {
    return new AutoValueDailyLoginBonusGrantRequest.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder day(int day);
    public abstract Builder timestamp(long timestamp);
    public abstract Builder calendarId(String calendarId);
    public abstract DailyLoginBonusGrantRequest build();
  }
}

/*
 * Immutable record of bonus calendar progress: the calendar day reached, the last claim timestamp
 * and an optional calendar id. Gson reads and writes these under the names calendar_progress,
 * last_claimed_timestamp and calendar_id, through the adapter from typeAdapter.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AutoValueDailyLoginBonusProgressData;

@AutoValue
public abstract class DailyLoginBonusProgressData {
  @SerializedName("calendar_progress") public abstract int day();
  @SerializedName("last_claimed_timestamp") public abstract long timestamp();
  @Nullable @SerializedName("calendar_id") public abstract String calendarId();

  /**
   * The builder starts with day 0, timestamp 0 and a null calendar id, so build() succeeds even
   * when a caller sets nothing.
   */
  public static Builder builder() {
    return new AutoValueDailyLoginBonusProgressData.Builder()
        .calendarId(null)
        .day(0)
        .timestamp(0);
  }

  public static TypeAdapter<DailyLoginBonusProgressData> typeAdapter(Gson gson) {
    return new AutoValue_DailyLoginBonusProgressData.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder day(int day);
    public abstract Builder timestamp(long timestamp);
    public abstract Builder calendarId(String calendarId);
    public abstract DailyLoginBonusProgressData build();
  }
}

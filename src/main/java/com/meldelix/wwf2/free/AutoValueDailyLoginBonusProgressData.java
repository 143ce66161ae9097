/*
 * An immutable progress record of a day number, a timestamp and an optional calendar id, built
 * through the nested Builder. Only day and timestamp are required, and calendarId may stay null.
 * equals and hashCode treat a null calendar id as a value of its own, so two records without one
 * can be equal.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;

/**
 * Value class of {@link DailyLoginBonusProgressData}.
 */
public final class AutoValueDailyLoginBonusProgressData extends DailyLoginBonusProgressData {
  private final int day;
  private final long timestamp;
  private final String calendarId;

  AutoValueDailyLoginBonusProgressData(
      int day,
      long timestamp,
      @Nullable String calendarId) {
    this.day = day;
    this.timestamp = timestamp;
    // calendarId is stored even when null; it is the only field that can be null.
    this.calendarId = calendarId;
  }

  @Override
  public int day() {
    return day;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  @Nullable
  public String calendarId() {
    return calendarId;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusProgressData{"
        + "day=" + day + ", "
        + "timestamp=" + timestamp + ", "
        + "calendarId=" + calendarId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusProgressData) {
      DailyLoginBonusProgressData that = (DailyLoginBonusProgressData) o;
      return this.day == that.day()
          && this.timestamp == that.timestamp()
          && (this.calendarId == null ? that.calendarId() == null : this.calendarId.equals(that.calendarId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.day;
    h *= 1000003;
    h ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    h *= 1000003;
    // A null calendar id contributes 0 instead of calling hashCode on it.
    h ^= (calendarId == null) ? 0 : this.calendarId.hashCode();
    return h;
  }

  public static final class Builder extends DailyLoginBonusProgressData.Builder {
    private Integer day;
    private Long timestamp;
    private String calendarId;

    public Builder() {
    }

    @Override
    public DailyLoginBonusProgressData.Builder day(int day) {
      this.day = day;
      return this;
    }

    @Override
    public DailyLoginBonusProgressData.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Accepts null, so calling it with null after a value clears that value again.
     */
    @Override
    public DailyLoginBonusProgressData.Builder calendarId(@Nullable String calendarId) {
      this.calendarId = calendarId;
      return this;
    }

    @Override
    public DailyLoginBonusProgressData build() {
      // calendarId is not checked here. day(1).timestamp(0).build() succeeds with a null calendar
      // id, while a builder given only calendarId fails with "Missing required properties: day
      // timestamp".
      String missing = "";
      if (this.day == null) {
        missing += " day";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueDailyLoginBonusProgressData(
            this.day,
            this.timestamp,
            this.calendarId);
    }
  }
}

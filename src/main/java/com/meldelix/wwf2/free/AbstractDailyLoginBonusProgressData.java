/*
 * Stores one daily-login-bonus progress point (an optional calendar id, a day number and a
 * timestamp) and gives it value-based equals, hashCode and toString over those three fields.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProgressData;

/**
 * Holds the values of a {@link DailyLoginBonusProgressData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.dailyloginbonus.domain only adds its constructor.
 */
public abstract class AbstractDailyLoginBonusProgressData extends DailyLoginBonusProgressData {
  private final String calendarId;
  private final int day;
  private final long timestamp;

  protected AbstractDailyLoginBonusProgressData(
      @Nullable String calendarId,
      int day,
      long timestamp) {
    // No field is checked here. calendarId may be null, and day and timestamp take any value,
    // including zero or negative.
    this.calendarId = calendarId;
    this.day = day;
    this.timestamp = timestamp;
  }

  @Override
  @Nullable
  public String calendarId() {
    return calendarId;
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
  public String toString() {
    return "DailyLoginBonusProgressData{"
        + "calendarId=" + calendarId + ", "
        + "day=" + day + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusProgressData) {
      DailyLoginBonusProgressData that = (DailyLoginBonusProgressData) o;
      // A null calendarId equals only another null calendarId. day and timestamp are compared as
      // primitives.
      return (this.calendarId == null ? that.calendarId() == null : this.calendarId.equals(that.calendarId()))
          && this.day == that.day()
          && this.timestamp == that.timestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (calendarId == null) ? 0 : this.calendarId.hashCode();
    h *= 1000003;
    h ^= this.day;
    h *= 1000003;
    // The timestamp's high and low 32 bits are XORed before mixing, so 0x100000002 contributes 3.
    h ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    return h;
  }
}

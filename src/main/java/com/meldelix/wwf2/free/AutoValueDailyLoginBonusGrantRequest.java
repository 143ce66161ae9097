/*
 * An immutable grant request made of a day number, a timestamp and a required calendar id. It is
 * built through the nested Builder, which tracks unset values with boxed fields and lets build()
 * list whichever are missing. Equality and hashing cover all three values and accept any
 * DailyLoginBonusGrantRequest implementation.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;

/**
 * Value class of {@link DailyLoginBonusGrantRequest}.
 */
public final class AutoValueDailyLoginBonusGrantRequest extends DailyLoginBonusGrantRequest {
  private final int day;
  private final long timestamp;
  private final String calendarId;

  /**
   * Package-private, so outside this package instances come only from Builder; day and timestamp
   * accept any value, including zero and negatives.
   */
  AutoValueDailyLoginBonusGrantRequest(
      int day,
      long timestamp,
      String calendarId) {
    this.day = day;
    this.timestamp = timestamp;
    if (calendarId == null) {
      throw new NullPointerException("Null calendarId");
    }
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
  public String calendarId() {
    return calendarId;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantRequest{"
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
    if (o instanceof DailyLoginBonusGrantRequest) {
      DailyLoginBonusGrantRequest that = (DailyLoginBonusGrantRequest) o;
      return this.day == that.day()
          && this.timestamp == that.timestamp()
          && this.calendarId.equals(that.calendarId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.day;
    h *= 1000003;
    // Folds the long into an int the way Long.hashCode does; a timestamp of 2^32 contributes 1.
    h ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    h *= 1000003;
    h ^= this.calendarId.hashCode();
    return h;
  }

  public static final class Builder extends DailyLoginBonusGrantRequest.Builder {
    /**
     * Boxed so that build() can tell a day or timestamp of 0 from one that was never set.
     */
    private Integer day;
    private Long timestamp;
    private String calendarId;

    public Builder() {
    }

    @Override
    public DailyLoginBonusGrantRequest.Builder day(int day) {
      this.day = day;
      return this;
    }

    @Override
    public DailyLoginBonusGrantRequest.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public DailyLoginBonusGrantRequest.Builder calendarId(String calendarId) {
      if (calendarId == null) {
        throw new NullPointerException("Null calendarId");
      }
      this.calendarId = calendarId;
      return this;
    }

    @Override
    public DailyLoginBonusGrantRequest build() {
      // A builder given only calendarId fails with "Missing required properties: day timestamp".
      String missing = "";
      if (this.day == null) {
        missing += " day";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (this.calendarId == null) {
        missing += " calendarId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Day and timestamp are unboxed here, after the null checks above, so the unboxing never
      // throws.
      return new AutoValueDailyLoginBonusGrantRequest(
            this.day,
            this.timestamp,
            this.calendarId);
    }
  }
}

/*
 * Holds a daily login bonus calendar: an optional id, optional parsed start and end dates, the raw
 * start and end time strings, locales, a name, the last official day and per-day data. The id and
 * both DateTime values may be null and every other reference must not be; equals and hashCode let
 * a null in those three fields match only another null. toBuilder hands the instance to the nested
 * Builder, which lets the id and dates be replaced and copies everything else unchanged into a new
 * AutoValue_DailyLoginBonusCalendarData.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.dailyloginbonus.domain.AutoValue_DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Holds the values of a {@link DailyLoginBonusCalendarData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.dailyloginbonus.domain only adds its constructor and its Gson adapter.
 */
public abstract class BaseDailyLoginBonusCalendarData extends DailyLoginBonusCalendarData {
  private final String calendarId;
  private final DateTime startDate;
  private final DateTime endDate;
  private final List<String> locales;
  private final String calendarName;
  private final String rawStartTime;
  private final String rawEndTime;
  private final int lastOfficialDay;
  private final List<DailyLoginBonusCalendarDayData> daysData;

  protected BaseDailyLoginBonusCalendarData(
      @Nullable String calendarId,
      @Nullable DateTime startDate,
      @Nullable DateTime endDate,
      List<String> locales,
      String calendarName,
      String rawStartTime,
      String rawEndTime,
      int lastOfficialDay,
      List<DailyLoginBonusCalendarDayData> daysData) {
    this.calendarId = calendarId;
    this.startDate = startDate;
    this.endDate = endDate;
    if (locales == null) {
      throw new NullPointerException("Null locales");
    }
    this.locales = locales;
    if (calendarName == null) {
      throw new NullPointerException("Null calendarName");
    }
    this.calendarName = calendarName;
    if (rawStartTime == null) {
      throw new NullPointerException("Null rawStartTime");
    }
    this.rawStartTime = rawStartTime;
    if (rawEndTime == null) {
      throw new NullPointerException("Null rawEndTime");
    }
    this.rawEndTime = rawEndTime;
    this.lastOfficialDay = lastOfficialDay;
    if (daysData == null) {
      throw new NullPointerException("Null daysData");
    }
    this.daysData = daysData;
  }

  @Override
  @Nullable
  public String calendarId() {
    return calendarId;
  }

  @Override
  @Nullable
  public DateTime startDate() {
    return startDate;
  }

  @Override
  @Nullable
  public DateTime endDate() {
    return endDate;
  }

  @Override
  public List<String> locales() {
    return locales;
  }

  @Override
  public String calendarName() {
    return calendarName;
  }

  @Override
  public String rawStartTime() {
    return rawStartTime;
  }

  @Override
  public String rawEndTime() {
    return rawEndTime;
  }

  @Override
  public int lastOfficialDay() {
    return lastOfficialDay;
  }

  @Override
  public List<DailyLoginBonusCalendarDayData> daysData() {
    return daysData;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusCalendarData{"
        + "calendarId=" + calendarId + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "locales=" + locales + ", "
        + "calendarName=" + calendarName + ", "
        + "rawStartTime=" + rawStartTime + ", "
        + "rawEndTime=" + rawEndTime + ", "
        + "lastOfficialDay=" + lastOfficialDay + ", "
        + "daysData=" + daysData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusCalendarData) {
      DailyLoginBonusCalendarData that = (DailyLoginBonusCalendarData) o;
      // Joda-Time DateTime equality also compares chronology and time zone, so the same instant
      // held in two zones makes two calendars unequal.
      return (this.calendarId == null ? that.calendarId() == null : this.calendarId.equals(that.calendarId()))
          && (this.startDate == null ? that.startDate() == null : this.startDate.equals(that.startDate()))
          && (this.endDate == null ? that.endDate() == null : this.endDate.equals(that.endDate()))
          && this.locales.equals(that.locales())
          && this.calendarName.equals(that.calendarName())
          && this.rawStartTime.equals(that.rawStartTime())
          && this.rawEndTime.equals(that.rawEndTime())
          && this.lastOfficialDay == that.lastOfficialDay()
          && this.daysData.equals(that.daysData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null id, startDate or endDate adds 0, which keeps the hash consistent with equals, where
    // null matches only null.
    h ^= (calendarId == null) ? 0 : this.calendarId.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : this.startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : this.endDate.hashCode();
    h *= 1000003;
    h ^= this.locales.hashCode();
    h *= 1000003;
    h ^= this.calendarName.hashCode();
    h *= 1000003;
    h ^= this.rawStartTime.hashCode();
    h *= 1000003;
    h ^= this.rawEndTime.hashCode();
    h *= 1000003;
    // lastOfficialDay is XOR-ed in as is, so 0 leaves the multiplied hash unchanged at that step.
    h ^= this.lastOfficialDay;
    h *= 1000003;
    h ^= this.daysData.hashCode();
    return h;
  }

  @Override
  public DailyLoginBonusCalendarData.Builder toBuilder() {
    // The builder reads the current id and dates from this instance, so calling build() with no
    // setters gives a calendar equal to this one.
    return new Builder(this);
  }

  /**
   * Starts from an existing calendar; only the id and the dates can be changed.
   */
  static final class Builder extends DailyLoginBonusCalendarData.Builder {
    /**
     * source supplies every field the builder cannot change; those fields are read from it in
     * build(), not when the builder is created.
     */
    private final DailyLoginBonusCalendarData source;
    private String calendarId;
    private DateTime startDate;
    private DateTime endDate;

    Builder(DailyLoginBonusCalendarData source) {
      this.source = source;
      this.calendarId = source.calendarId();
      this.startDate = source.startDate();
      this.endDate = source.endDate();
    }

    /**
     * Null is accepted here and passed on, because the constructor allows a null calendarId,
     * startDate and endDate.
     */
    @Override
    public DailyLoginBonusCalendarData.Builder calendarId(@Nullable String calendarId) {
      this.calendarId = calendarId;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder startDate(@Nullable DateTime startDate) {
      this.startDate = startDate;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData.Builder endDate(@Nullable DateTime endDate) {
      this.endDate = endDate;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarData build() {
      // Each build() creates a new instance, so one builder can produce several calendars; the
      // list fields are handed over from source without a copy, so all of those calendars share
      // the same locales and daysData lists.
      return new AutoValue_DailyLoginBonusCalendarData(
          calendarId,
          startDate,
          endDate,
          source.locales(),
          source.calendarName(),
          source.rawStartTime(),
          source.rawEndTime(),
          source.lastOfficialDay(),
          source.daysData());
    }
  }
}

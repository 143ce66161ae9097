/*
 * Formats millisecond durations into short localized labels, taking every text from string
 * resources. The event helpers measure a difference against the application's client/server
 * adjusted clock and return an empty string when that difference is not positive. They then hand
 * it to the formatters, which split the duration by integer division into days, hours, minutes and
 * seconds. Each formatter picks a resource by the largest nonzero unit. All methods are static and
 * keep no state between calls.
 */
package com.meldelix.words2.localization.domain;

import android.content.Context;
import android.text.format.DateUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class Localize {

  private static String separator =  " ";

  // Returns a string based on current time elapsed since event specified.
  // Eg 23s,  2m, 4h, 6d
  public static String getAbbreviatedElapsedTimeSinceEvent(final Context context, final long startTimeMs) {

    long now = Words2Application.getInstance().getClientServerAdjustedTime();
    long diffMs = now - startTimeMs;

    // Positive only when the start lies in the past by the adjusted clock, so a start now or in
    // the future gives an empty label.
    if (diffMs > 0) {
      return createLocalizedAbbreviatedTimeRoundedUp(context, false, diffMs);
    } else {
      return "";
    }
  }

  // Retorna una String basada en un evento pasado
  public static String getAbbreviatedTimeSinceEvent(final Context context, final long startTimeMs) {

    long now = Words2Application.getInstance().getClientServerAdjustedTime();
    // abs makes a start in the future format the same as one equally far in the past; an exact
    // match still gives a zero-seconds label, not an empty string.
    long diffMs = Math.abs(now - startTimeMs);

    return createLocalizedAbbreviatedTimeRoundedUp(context, false, diffMs);
  }

  // Will create a abbreviated time (looking like "23s", "2m", "4h", "6d"), based on locale requirement
  // This version pretty rounds up time elapsed.
  public static String createLocalizedAbbreviatedTimeRoundedUp(final Context context, boolean isFuture, long diffMs) {
    return createLocalizedAbbreviatedTimeRoundedUp(context, isFuture, diffMs,false);
  }

  // Will create a abbreviated time (looking like "23s", "2m", "4h", "6d"), based on locale requirement
  // This version pretty rounds up time elapsed.
  public static String createLocalizedAbbreviatedTimeRoundedUp(final Context context, boolean isFuture, long diffMs,boolean isLimitedDurationGameMode) {
    int diffSec = (int) (diffMs / 1000);
    int diffMin = diffSec / 60;
    int diffHours = diffMin / 60;
    int diffDays = diffHours / 24;
    String localizedString = "";

    // Each branch adds one to the truncated count of the largest nonzero unit, so the label rounds
    // up. For example, 90,000 ms gives diffSec 90 and diffMin 1, and the minute resource gets 2.
    // An exact whole unit is bumped too, so 60,000 ms also shows 2 minutes.
    if (diffDays > 0) {
      localizedString = context.getString(R.string.datetime_day_abbreviation, (diffDays + 1));
    } else if (diffHours > 0) {
      localizedString = context.getString(R.string.datetime_hour_abbreviation, (diffHours + 1));
    } else if (diffMin > 0) {
      localizedString = context.getString(R.string.datetime_minute_abbreviation, (diffMin + 1));
    } else if (diffSec > 0) {
      localizedString = context.getString(R.string.datetime_second_abbreviation, (diffSec + 1));
    } else {
      // Reached only when diffSec is zero or below, for example under one second; the value is
      // passed unchanged, so 500 ms shows 0 seconds.
      localizedString = context.getString(R.string.datetime_second_abbreviation, diffSec);
    }

    // Future labels are wrapped in the fastplay concatenation resource unless the game mode is
    // limited-duration, which gets the bare unit like a past label.
    return isFuture && !isLimitedDurationGameMode ?
            context.getString(R.string.datetime_fastplay_concatenation, localizedString) :
            localizedString;
  }

  public static String createLocalizedAbbreviatedTimeWithDaysAndHours(final Context context, long diffMs) {

    int diffSec = (int) (diffMs / 1000);
    int diffMin = diffSec / 60;
    int diffHours = diffMin / 60;
    int diffDays = diffHours / 24;

    // remainderHours counts hours beyond whole days and remainderMinutes counts minutes beyond
    // whole hours. For example, 26h30m gives diffDays 1, remainderHours 2 and remainderMinutes 30,
    // and the first branch shows 1 day 2 hours.
    long remainderHoursInMs = diffMs - (diffDays * DateUtils.DAY_IN_MILLIS);
    long remainderHours = remainderHoursInMs / DateUtils.HOUR_IN_MILLIS;

    long remainderMinutesInMs = diffMs - (diffHours * DateUtils.HOUR_IN_MILLIS);
    long remainderMinutes = remainderMinutesInMs / DateUtils.MINUTE_IN_MILLIS;

    if (diffDays > 0) {
      return context.getString(R.string.left_in_timer_days_hours, diffDays, remainderHours);
    } else if (remainderHours >= 1) {
      return context.getString(R.string.left_in_timer_hours_minutes, remainderHours, remainderMinutes);
    } else {
      return context.getString(R.string.left_in_timer_minutes, remainderMinutes);
    }
  }

  public static String createLocalizedAbbreviatedTime(final Context context, final long timeMs) {
    // Unlike the rounded-up formatter this truncates and works in long, so 90,000 ms shows 1
    // minute and 0 ms shows 0 seconds.
    long cleanMs = timeMs;
    long diffSec = cleanMs / 1000;
    long diffMin = diffSec / 60;
    long diffHours = diffMin / 60;
    long diffDays = diffHours / 24;

    if (diffDays >= 1) {
      return context.getString(R.string.datetime_day_abbreviation, diffDays);
    } else if (diffHours >= 1) {
      return context.getString(R.string.datetime_hour_abbreviation, diffHours);
    } else if (diffMin >= 1) {
      return context.getString(R.string.datetime_minute_abbreviation, diffMin);
    } else {
      return context.getString(R.string.datetime_second_abbreviation, diffSec);
    }
  }

  public static String getAbbreviatedElapsedTimeUtilEvent(final Context context, final long expiryTimeMs) {
    return getAbbreviatedElapsedTimeUtilEvent(context, expiryTimeMs, false);
  }

  public static String getAbbreviatedElapsedTimeUtilEvent(final Context context, final long expiryTimeMs, final boolean isLimitedDurationGameMode) {

    long now = Words2Application.getInstance().getClientServerAdjustedTime();
    long diffMs = expiryTimeMs - now;

    // An expiry at or before now gives an empty string; otherwise a rounded-up label with isFuture
    // set, so 90 seconds left reads as 2 minutes.
    if (diffMs > 0) {
      return createLocalizedAbbreviatedTimeRoundedUp(context, true, diffMs,isLimitedDurationGameMode);
    } else {
      return "";
    }
  }

  // Returns a countdown string for the time remaining until the event specified.
  public static String getAdjustedAbbreviatedElapsedTimeUtilEvent(final Context context, final long expiryTimeMs) {

    long now = Words2Application.getInstance().getClientServerAdjustedTime();
    long diffMs = expiryTimeMs - now;

    if (diffMs > 0) {
      // The remaining time is passed as both base and value, so more than a full day left uses the
      // short days-and-hours resource and a day or less uses the short hours-minutes one.
      return getCountdownTime(context, diffMs, diffMs, R.string.short_days_and_hours, R.string.short_hours_minutes);
    } else {
      return "";
    }
  }

  public static String getCountdownTime(final Context context, final long timeInMS) {
    return getCountdownTime(context, timeInMS, timeInMS, R.string.days_and_hours, R.string.hours_minutes_seconds);
  }

  /**
   * baseTimeInMS only chooses the format, while timeInMS supplies the numbers, so a caller can
   * pass different values for the two. The test is strictly greater than one day, so exactly 24h
   * goes to timeFormat with hours, minutes and seconds all 0, because days took the whole value.
   */
  public static String getCountdownTime(final Context context, final long baseTimeInMS, final long timeInMS, int daysHoursFormat, int timeFormat) {
    long remainingTime = timeInMS;
    int days = (int) (timeInMS / DateUtils.DAY_IN_MILLIS);
    // Each step subtracts the whole units already counted, leaving the remainder for the next
    // smaller unit; seconds are truncated and milliseconds dropped.
    remainingTime = remainingTime - (days * DateUtils.DAY_IN_MILLIS);
    int hours = (int) (remainingTime / DateUtils.HOUR_IN_MILLIS);
    remainingTime = remainingTime - (hours * DateUtils.HOUR_IN_MILLIS);
    int minutes = (int) (remainingTime / DateUtils.MINUTE_IN_MILLIS);
    remainingTime = remainingTime - (minutes * DateUtils.MINUTE_IN_MILLIS);
    int seconds = (int) (remainingTime / DateUtils.SECOND_IN_MILLIS);

    if (baseTimeInMS > DateUtils.DAY_IN_MILLIS) {
      return context.getString(daysHoursFormat, days, hours);
    } else {
      return context.getString(timeFormat, hours, minutes, seconds);
    }
  }

  public static String getPrettyCountdownTime(final Context context, final long diffMs,
      int daysHoursMinutesToRoundUpString, int hoursMinutesSecondsToRoundUpString, int minutesSeconds, int secondsOnly) {
    long remainingTime = diffMs;
    int days = (int) (diffMs / DateUtils.DAY_IN_MILLIS);
    remainingTime = remainingTime - (days * DateUtils.DAY_IN_MILLIS);
    int hours = (int) (remainingTime / DateUtils.HOUR_IN_MILLIS);
    remainingTime = remainingTime - (hours * DateUtils.HOUR_IN_MILLIS);
    int minutes = (int) (remainingTime / DateUtils.MINUTE_IN_MILLIS);
    remainingTime = remainingTime - (minutes * DateUtils.MINUTE_IN_MILLIS);
    int seconds = (int) (remainingTime / DateUtils.SECOND_IN_MILLIS);

    // Picks the resource by the largest nonzero unit and passes that unit with the next smaller
    // one, truncated; for example, 3h5m40s gives the hours resource with 3 and 5, and the seconds
    // are dropped.
    return days > 0 ? context.getString(daysHoursMinutesToRoundUpString, days, hours) :
            hours > 0 ? context.getString(hoursMinutesSecondsToRoundUpString, hours, minutes) :
                    minutes > 0 ? context.getString(minutesSeconds, minutes, seconds) :
                            context.getString(secondsOnly, seconds);
  }
}

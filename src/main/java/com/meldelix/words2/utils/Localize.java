package com.meldelix.words2.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.format.DateUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

/**
 * <p>
 * Helper class for localization of elapsed, remaining and abbreviated times.
 * The abbreviated number shown is one more than the whole number of elapsed units.
 * For instance, if an event happened 9 hours 52 minutes ago, the abbreviated time string is "10h".
 * See comments on individual methods for detailed time unit rounding.
 * </p>
 */
public class Localize {
    /**
     * Called to get the abbreviated time from the given event to the current time, e.g. "2d", "3h", "4m" or "5s".
     * An empty string is returned for events that did not occur in the past (i.e. elapsed time <= 0).
     * @param context              Context to fetch localized strings from.
     * @param eventTimeMilliSecond Timestamp of the event, in Epoch milliseconds.
     * @return String localized abbreviated time for the event.
     */
    public static String getAbbreviatedElapsedTimeSinceEvent(Context context, long eventTimeMilliSecond) {
        // Measured against the application's client-server adjusted time rather than the device
        // clock.
        long elapsedTimeMilliSecond = Words2Application.getInstance().getClientServerAdjustedTime() -
                eventTimeMilliSecond;

        String timeAbbreviated = "";

        // Zero or negative elapsed time, meaning now or future events, gives an empty string.
        if (elapsedTimeMilliSecond > 0) {
            timeAbbreviated = formatElapsedTime(context, false, elapsedTimeMilliSecond);
        }

        return timeAbbreviated;
    }

    /**
     * Called to get the absolute value of abbreviated time from the given event to the current time.
     * @param context              Context to fetch localized strings from.
     * @param eventTimeMilliSecond Timestamp of the event, in Epoch milliseconds.
     * @return String localized abbreviated time for the event.
     */
    public static String getAbbreviatedTimeSinceEvent(Context context, long eventTimeMilliSecond) {
        // Taking the absolute value lets past and future events format the same way.
        long elapsedTimeMilliSecond = Math.abs(Words2Application.getInstance().getClientServerAdjustedTime() -
                eventTimeMilliSecond);

        String timeAbbreviated = formatElapsedTime(context, false, elapsedTimeMilliSecond);

        return timeAbbreviated;
    }

    /**
     * Format elapsed time into shortest text.
     *
     * Called to get the abbreviated time of the elapsed time.
     *
     *  if at least a day        -> return:       "2d"/"3d"...
     *    at least an hour       -> return:       "2h"/"3h"...
     *    at least a minute      -> return:       "2m"/"3m"...
     *    at least a second      -> return:       "2s"/"3s"...
     *    less than a second     -> return:       "0s"
     *
     * @param fastPlay    asking if it a fast play game.
     *                    If true, the result is wrapped in the fast play concatenation string.
     * @param elapsedTime absolute (positive) value of elapsed time in millisecond
     * @return localized abbreviated time in shortest form.
     */
    private static String formatElapsedTime(Context context, boolean fastPlay,
                                            long elapsedTime) {
        String timeAbbreviated = "";

        // Each unit is the previous one truncated, and only the largest nonzero unit is shown,
        // plus one. For example, 9 h 52 min is 35,520,000 ms: that is 35,520 s, 592 min and 9 h,
        // so "10h". Exactly 1 hour shows "2h".
        int seconds = (int) (elapsedTime / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        int days = hours / 24;

        if (days > 0) {
            timeAbbreviated = context.getString(R.string.datetime_day_abbreviation, days + 1);
        } else if (hours > 0) {
            timeAbbreviated = context.getString(R.string.datetime_hour_abbreviation, hours + 1);
        } else if (minutes > 0) {
            timeAbbreviated = context.getString(R.string.datetime_minute_abbreviation, minutes + 1);
        } else if (seconds > 0) {
            timeAbbreviated = context.getString(R.string.datetime_second_abbreviation, seconds + 1);
        } else {
            // Under one second the value is shown unchanged as 0, without the plus one.
            timeAbbreviated = context.getString(R.string.datetime_second_abbreviation, seconds);
        }

        // The fast play form wraps the abbreviation in another localized string.
        if (fastPlay) {
            timeAbbreviated = context.getString(R.string.datetime_fastplay_concatenation,
                    timeAbbreviated);
        }

        return timeAbbreviated;
    }

    /**
     * Called to get the abbreviated time from current time to
     * the given event, wrapped in the fast play concatenation string
     * <pre>
     *   if at least a day until event    -> return: "2d/3d..."
     *     at least an hour until event   -> return: "2h/3h..."
     *     at least a minute until event  -> return: "2m/3m..."
     *     at least a second until event  -> return: "2s/3s..."
     *     less than a second until event -> return: "0s"
     *     event not in the future        -> return: ""
     * </pre>
     *
     * @param context              short string will be fetched from this context.
     * @param eventTimeMilliSecond event milli-second epoch time
     * @return localized abbreviated time string, or return ""
     * if the event is not in the future.
     */
    public static String getAbbreviatedElapsedTimeUtilEvent(Context context,
                                                            long eventTimeMilliSecond) {
        String timeAbbreviated = "";
        long elapsedTimeMilliSecond = eventTimeMilliSecond - Words2Application.getInstance().getClientServerAdjustedTime();

        // Events now or in the past give an empty string instead of a time.
        if (elapsedTimeMilliSecond > 0) {  // don't return negative time until event
            timeAbbreviated = formatElapsedTime(context, true, elapsedTimeMilliSecond);

        }

        return timeAbbreviated;
    }

    /**
     * Formats the given time length into a clock-like String.
     *
     * If time is greater than one day, display in terms of days and hours.
     * If less than one day, display in terms of hours, minutes, and seconds
     *
     * @param context Context for getting localized strings
     * @param timeUntilMilliSecond milliseconds until expiration
     * @return formatted string
     */
    public static String getCountdownTime(Context context, long timeUntilMilliSecond) {
        // Remaining time also decides the format, so more than one day shows days and hours.
        return getCountdownTime(context, timeUntilMilliSecond, timeUntilMilliSecond,
                R.string.days_and_hours, R.string.hours_minutes_seconds);
    }

    /**
     * stopTimeMilliSecond only picks the format: over one day gives days and hours, otherwise
     * hours, minutes and seconds. All values come from timeUntilMilliSecond. For example,
     * 90,061,000 ms is 1 d, 1 h, 1 min, 1 s. With the short format the days are left out.
     */
    public static String getCountdownTime(Context context, long stopTimeMilliSecond, long timeUntilMilliSecond,
                                          @StringRes int daysAndHoursResourceId, @StringRes int hrMinSecResourceId) {
        int days = (int) (timeUntilMilliSecond / DateUtils.DAY_IN_MILLIS);
        timeUntilMilliSecond -= (days * DateUtils.DAY_IN_MILLIS);
        int hours = (int) (timeUntilMilliSecond / DateUtils.HOUR_IN_MILLIS);
        timeUntilMilliSecond -= (hours * DateUtils.HOUR_IN_MILLIS);
        int minutes = (int) (timeUntilMilliSecond / DateUtils.MINUTE_IN_MILLIS);
        timeUntilMilliSecond -= (minutes * DateUtils.MINUTE_IN_MILLIS);
        int seconds = (int) (timeUntilMilliSecond / 1000);

        String countdown;
        if (stopTimeMilliSecond > DateUtils.DAY_IN_MILLIS) {
            countdown = context.getString(daysAndHoursResourceId, days, hours);
        } else {
            countdown = context.getString(hrMinSecResourceId, hours, minutes, seconds);
        }

        return countdown;
    }
}

/*
 * Converts between Date and ISO 8601 text in UTC, and works out device-time midnights and shifted
 * timestamps. Each format comes fresh from utcFormat. Parsing rewrites the zone suffix, then tries
 * each accepted form in turn. The day helpers use Calendar or Joda DateTime in the device's
 * default zone.
 */
package com.meldelix.toybox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;

/**
 * Date helpers: ISO 8601 text as the server and the local database write it (UTC, e.g.
 * "2012-08-09T21:10:50Z"), and day boundaries in device time.
 */
public final class DateUtils {

    private static final String ISO8601_OUT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Forms read, tried in this order; a trailing "Z" or "+HH:MM" zone is first written as "+HHMM".
     */
    private static final String[] ISO8601_IN = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ssZ",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
    };

    private DateUtils() {
    }

    /**
     * Makes a new format on each call because a SimpleDateFormat holds parse state and must not be
     * shared between threads; strict mode rejects values such as month 13 instead of rolling them
     * over.
     */
    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }

    /**
     * @return the date as ISO 8601 text in UTC, or null for a null date
     */
    public static String dateToISO8601(Date date) {
        if (date == null) {
            return null;
        }
        return utcFormat(ISO8601_OUT).format(date);
    }

    /**
     * @return the date that the ISO 8601 text gives (text without a zone is read as UTC), or null
     * when the text is null or not such a date
     */
    public static Date dateFromISO8601(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        // The Z pattern letter reads offsets as +HHMM, so a trailing Z becomes +0000 and +02:00
        // becomes +0200; the length check keeps charAt in range for text under seven characters.
        if (value.endsWith("Z")) {
            value = value.substring(0, value.length() - 1) + "+0000";
        } else if (value.length() > 6 && value.charAt(value.length() - 3) == ':'
                && (value.charAt(value.length() - 6) == '+' || value.charAt(value.length() - 6) == '-')) {
            value = value.substring(0, value.length() - 3) + value.substring(value.length() - 2);
        }
        // Longer forms come first because parse may stop before the end of the text: a zoneless
        // form tried before a zoned one would accept the text and drop its offset.
        for (String pattern : ISO8601_IN) {
            try {
                return utcFormat(pattern).parse(value);
            } catch (ParseException e) {
                // try the next form
            }
        }
        // Reached when no form matches, including text that is empty after trimming.
        return null;
    }

    /**
     * @return the date at the given milliseconds since the epoch
     */
    public static Date dateFromLong(long millis) {
        return new Date(millis);
    }

    /**
     * @return the start of the given day (month 1 to 12) in device time, in milliseconds
     */
    public static long millisFromYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current milliseconds so the result is an exact midnight; Calendar months
        // start at zero, hence month - 1, and the lenient Calendar rolls day 32 into the next
        // month.
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * @return the first second of today (midnight) in device time, in seconds since the epoch
     */
    public static long getFirstSecondOfTodayinDeviceTimeInSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * @return the timestamp, in milliseconds since the epoch, moved by the amount of the field
     * (a negative amount moves it earlier)
     */
    public static long getTimestampWithChangeInMillis(long timestampMillis, DurationFieldType fieldType, long amount) {
        // The DateTime is in the device's zone, so a day added across a daylight-saving change
        // keeps the wall-clock time rather than adding exactly 24 hours.
        return new DateTime(timestampMillis).withFieldAdded(fieldType, (int) amount).getMillis();
    }

    /**
     * @return the timestamp, in seconds since the epoch, moved by the amount of the field (a
     * negative amount moves it earlier)
     */
    public static long getTimestampWithChangeInSeconds(long timestampSeconds, DurationFieldType fieldType, int amount) {
        // Works in milliseconds and divides back, so any milliseconds the shift yields are
        // truncated away.
        return getTimestampWithChangeInMillis(timestampSeconds * 1000L, fieldType, amount) / 1000L;
    }

    /**
     * @return the whole days in the seconds (172800 gives 2)
     */
    public static int convertSecondsToDays(int seconds) {
        // Truncates toward zero, so 172799 gives 1.
        return (int) TimeUnit.SECONDS.toDays(seconds);
    }
}

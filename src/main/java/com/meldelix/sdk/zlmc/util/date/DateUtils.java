/*
 * Static helpers: parse turns a service date string into a ParsedDate in UTC, and getOrdinalDay
 * adds an English ordinal suffix to a day number. The private constructor stops instances.
 */
package com.meldelix.sdk.zlmc.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the profile service's dates and writes days as English ordinals.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The date of the text in the pattern, as written (in UTC); null when the text doesn't match.
     */
    public static ParsedDate parse(String text, DateFormatPattern pattern) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state; Locale.US keeps
        // parsing independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat(pattern.pattern, Locale.US);
        TimeZone utc = TimeZone.getTimeZone("UTC");
        format.setTimeZone(utc);
        try {
            // The calendar also uses UTC, so 1990-03-21T23:00:00-0200 yields 22 March, because
            // that time is 01:00 UTC.
            Calendar calendar = Calendar.getInstance(utc, Locale.US);
            calendar.setTime(format.parse(text));
            // Calendar months count from 0, hence the +1.
            return new ParsedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            return null;
        }
    }

    /** For example 1 gives "1st", 12 "12th" and 22 "22nd". */
    public static String getOrdinalDay(int day) {
        String suffix;
        // Checked first so that 11, 12, 13 and 111 get th rather than st, nd or rd.
        if (day % 100 >= 11 && day % 100 <= 13) {
            suffix = "th";
        } else if (day % 10 == 1) {
            suffix = "st";
        } else if (day % 10 == 2) {
            suffix = "nd";
        } else if (day % 10 == 3) {
            suffix = "rd";
        } else {
            suffix = "th";
        }
        return day + suffix;
    }
}

/*
 * Turns a profile's creation time into a localized month and year. It accepts either a Date or
 * text; text is first parsed to a Date and then goes through the same formatting.
 */
package com.meldelix.wfframework;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Locale-aware text for dates shown on profiles.
 */
public class Localize {

    /**
     * The month and year a user started playing, in the device's language, e.g. "March 2012".
     * A null date gives null.
     */
    public static String getPlayedSinceDate(Date createTime) {
        if (createTime == null) {
            return null;
        }
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // MMMM gives the full month name in the device's default locale.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(createTime);
    }

    /**
     * The same for the ISO 8601 create time that profiles hold ("2012-03-05T10:00:00Z"): only its
     * date part is read. A null or unreadable time gives null.
     */
    public static String getPlayedSinceDate(String createTime) {
        if (createTime == null) {
            return null;
        }
        try {
            // parse(String) reads from the start and ignores trailing text. So
            // "2012-03-05T10:00:00Z" becomes 5 March 2012 at local midnight, and then "March
            // 2012". Locale.US keeps the parsing independent of the device locale.
            return getPlayedSinceDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(createTime));
        } catch (ParseException e) {
            // Any text that does not begin with a yyyy-MM-dd date ends up here.
            return null;
        }
    }
}

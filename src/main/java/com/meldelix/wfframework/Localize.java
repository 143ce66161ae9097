package com.meldelix.wfframework;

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
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(createTime);
    }
}

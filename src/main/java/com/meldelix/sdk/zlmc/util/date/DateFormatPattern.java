/*
 * Holds date patterns as enum constants, so callers pass a named format to DateUtils.parse instead
 * of a raw string.
 */
package com.meldelix.sdk.zlmc.util.date;

/**
 * The date formats the profile service uses, as SimpleDateFormat patterns.
 */
public enum DateFormatPattern {
    /** For example 1990-03-21T00:00:00+0000. */
    YYYY_MM_DD_T_HH_MM_SS_Z("yyyy-MM-dd'T'HH:mm:ssZ");

    public final String pattern;

    DateFormatPattern(String pattern) {
        this.pattern = pattern;
    }
}

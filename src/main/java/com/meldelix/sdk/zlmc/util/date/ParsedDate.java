/*
 * An immutable value with public final fields; nothing here checks the ranges, so callers must
 * supply valid numbers.
 */
package com.meldelix.sdk.zlmc.util.date;

/**
 * A calendar date: month 1 to 12, day 1 to 31.
 */
public final class ParsedDate {
    public final int year;
    public final int month;
    public final int day;

    public ParsedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}

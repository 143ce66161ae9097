/*
 * Supplies the stats view with two integers; what each counts is up to the implementation.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * The two numbers a profile's stats view shows.
 */
public interface ProfileStats {
    int getFirstStat();

    int getSecondStat();
}

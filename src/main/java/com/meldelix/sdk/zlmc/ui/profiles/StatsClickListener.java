/*
 * A single callback with no arguments for the stats view's button.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Told when the user taps the stats view's button.
 */
public interface StatsClickListener {
    void onStatsClicked();
}

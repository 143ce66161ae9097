package com.meldelix.wfframework;

/**
 * A cell or group background asset of the stats and settings screens.
 */
public interface StatsBackground extends AssetKey {
}

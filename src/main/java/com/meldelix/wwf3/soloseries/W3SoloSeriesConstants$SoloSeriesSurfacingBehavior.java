/*
 * Lists the four solo series surfacing behaviors as plain enum constants.
 */
package com.meldelix.wwf3.soloseries;

public enum W3SoloSeriesConstants$SoloSeriesSurfacingBehavior {
    LADDER,
    LADDER_THEN_CREATE,
    CREATE,
    AUTOCREATE;
}

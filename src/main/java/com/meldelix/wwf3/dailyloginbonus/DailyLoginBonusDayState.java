package com.meldelix.wwf3.dailyloginbonus;

/**
 * The state of one day of the daily login bonus calendar, as its reward cell shows it.
 */
public enum DailyLoginBonusDayState {
    /** Collected on an earlier day. */
    COLLECTED,
    /** Collected today, by the latest claim. */
    JUST_COLLECTED,
    /** The last day collected, while its collection plays. */
    LAST_COLLECTED,
    /** Today's reward, not collected yet. */
    TODAY_AVAILABLE,
    /** Ready to collect now. */
    AVAILABLE,
    /** Tomorrow's reward, once today's is collected. */
    NEXT_AVAILABLE,
    /** Tomorrow's reward while today's is still to collect. */
    NEXT_UNAVAILABLE,
    /** A claim of this day is on its way. */
    PENDING,
    /** A later day. */
    LOCKED
}

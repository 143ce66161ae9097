/*
 * An enum with no fields or methods, so only the constant names and their order carry meaning; any
 * use of ordinal or values() depends on this order.
 */
package com.meldelix.wfframework.model;

/**
 * Where the opponent of a new game or an invite was found.
 */
public enum ContactChannel {
    DEFAULT,
    TOP_SUGGESTION,
    SUGGESTED_FRIEND,
    PAST_OPPONENT,
    RANDOM_OPPONENT,
    LEADERBOARD,
    TANGO
}

/*
 * Constants mix upper snake case and camel case, so names must be matched exactly as written.
 */
package com.meldelix.wfframework.model;

/**
 * How a game list load or a game creation was started (the older screens' names for it).
 */
public enum LoadMode {
    DEFAULT,
    RELOAD,
    NewGame,
    USER_NAME,
    FACEBOOK_FRIEND,
    SuggestedFriend,
    RandomMatch,
    LeaderboardPlayer
}

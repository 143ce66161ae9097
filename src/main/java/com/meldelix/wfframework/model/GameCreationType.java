package com.meldelix.wfframework.model;

/**
 * How the player chose the opponent of a game they create.
 */
public enum GameCreationType {
    USERNAME,
    RANDOM,
    FACEBOOK,
    FRIEND_PICKER,
    SUGGESTED,
    NOTIFICATION
}

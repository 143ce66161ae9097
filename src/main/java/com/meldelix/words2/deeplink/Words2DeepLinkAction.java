/*
 * Declaration order sets the ordinals: CREATE_GAME 0, VIDEO_STREAM 1, EDIT_PROFILE 2.
 */
package com.meldelix.words2.deeplink;

/**
 * The actions a deep link can name, as the one segment of its path.
 */
public enum Words2DeepLinkAction {
    CREATE_GAME,
    VIDEO_STREAM,
    EDIT_PROFILE
}

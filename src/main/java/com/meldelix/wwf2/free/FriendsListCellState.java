package com.meldelix.wwf2.free;

/**
 * What a friends list cell shows: a friend, a user found by a search, a search under way, or no user found.
 */
public enum FriendsListCellState {
    USER,
    USER_SEARCH_RESULT,
    SEARCHING,
    NO_RESULT
}

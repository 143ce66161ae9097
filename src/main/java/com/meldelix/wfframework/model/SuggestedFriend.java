/*
 * Pairs the server's suggestion record with a display name supplied separately. The ids and the
 * description are read from the suggestion on each call, so a null suggestion fails only when one
 * of them is asked for.
 */
package com.meldelix.wfframework.model;

import com.meldelix.wfframework.datamodel.SuggestedFriendData;

/**
 * A player the server suggests playing with, as the older games list and leaderboard show them:
 * the server's suggestion (SuggestedFriendData) and the player's name.
 */
public class SuggestedFriend {

    private final SuggestedFriendData data;
    private final String name;

    public SuggestedFriend(SuggestedFriendData data, String name) {
        this.data = data;
        this.name = name;
    }

    /**
     * The player's game account id.
     */
    public long getUserId() {
        return data.getGwfId();
    }

    /**
     * Returns the same value as getUserId, since both read the suggestion's game account id.
     */
    public long getMeldelixId() {
        return data.getGwfId();
    }

    public long getFacebookId() {
        return data.getFbId();
    }

    public String getName() {
        return name;
    }

    /**
     * Why the server suggests the player (the trait it gives).
     */
    public String getDescription() {
        return data.getTrait();
    }
}

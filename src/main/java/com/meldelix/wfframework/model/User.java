/*
 * Adds to PlayerProfile only a join date that forwards to the record's creation time. Both
 * constructors pass straight through to PlayerProfile's name-only and copying ones.
 */
package com.meldelix.wfframework.model;

import com.meldelix.wfframework.datamodel.WFUser;

import java.util.Date;

/**
 * A player with an account, as the older games list, search and push screens see them: a player
 * profile with the day the account was made.
 */
public class User extends PlayerProfile {

    public User(long userId, String name) {
        super(userId, name);
    }

    public User(WFUser user) {
        super(user);
    }

    /**
     * The day the player joined the game.
     */
    public Date getCreatedDate() {
        return getCreatedAt();
    }
}

/*
 * Extends the framework's User with an optional linked identity. Once set, the identity's name
 * replaces the user's own in getName. The date getters only forward to inherited User fields under
 * the names the older screens use.
 */
package com.meldelix.wfframework.model;

import com.meldelix.wfframework.datamodel.WFUser;

import java.util.Date;

/**
 * A player found through the social graph (Facebook friends, contacts, leaderboards) as the older
 * invite, block and leaderboard screens see them: a player profile with the dates those screens
 * sort by.
 */
public class FacebookFriend extends User {

    /**
     * Starts as "", and setIdentity maps a null id to "", so the identity id getter never returns
     * null.
     */
    private String meldelixId = "";
    private String identityName;

    public FacebookFriend(long userId, String name) {
        super(userId, name);
    }

    public FacebookFriend(WFUser user) {
        super(user);
    }

    /**
     * The player's Meldelix id (zid), "" while none is known.
     */
    public String getMeldelixId() {
        return meldelixId;
    }

    /**
     * The name shown for the player: the one their Meldelix identity gives, once set.
     */
    @Override
    public String getName() {
        // Only a non-null identityName overrides the inherited name, so a setIdentity call with a
        // null name brings the inherited name back.
        return identityName != null ? identityName : super.getName();
    }

    /**
     * Gives the player the Meldelix identity of a linked account: its id and name.
     */
    public void setIdentity(String meldelixId, String name) {
        // For example, setIdentity(null, "Player") leaves the id at "" and makes getName return
        // "Player".
        this.meldelixId = meldelixId == null ? "" : meldelixId;
        this.identityName = name;
    }

    /**
     * Whether the player is new to the game (the user record's Facebook-new mark).
     */
    public boolean isNew() {
        return getFacebookIsNew();
    }

    public Date getJoinDate() {
        return getCreatedAt();
    }

    /**
     * The player's last activity in a game.
     */
    public Date getLastAccessDate() {
        return getLastGameActiveDate();
    }
}

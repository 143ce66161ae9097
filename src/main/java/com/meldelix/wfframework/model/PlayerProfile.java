/*
 * Adapts the framework's user record to the older screens with getters that forward to WFUser's
 * fields under other names. Two checks are computed: the invite reward flag is read from the
 * server properties map, and selectability asks the block list singleton on every call.
 */
package com.meldelix.wfframework.model;

import com.meldelix.wfframework.datamodel.WFUser;

import java.util.Date;
import java.util.Map;

/**
 * A player as the older screens show them: the framework's user record (WFUser) under the names
 * those screens read.
 */
public class PlayerProfile extends WFUser {

    public PlayerProfile(long userId, String name) {
        super(userId, name);
    }

    public PlayerProfile(long userId, String emailAddress, String name) {
        // Only the id, email and name are set. The phone, dates, server properties and both feeds
        // are null, and the Facebook id is 0.
        super(userId, emailAddress, name, null, null, null, null, 0, null, null);
    }

    /**
     * A profile of the given user record (its identity, contact and Facebook fields).
     */
    public PlayerProfile(WFUser user) {
        // Copies each field in the order of WFUser's full constructor, so a field added to WFUser
        // must be added here as well or copied profiles will drop it.
        super(user.getUserId(), user.getEmailAddress(), user.getName(), user.getPhoneNumber(),
                user.getCreatedAt(), user.getServerProperties(), user.getLastGameActiveDate(),
                user.getFacebookId(), user.getFacebookShareFeed(), user.getFacebookInviteFeed());
    }

    public long getId() {
        return getUserId();
    }

    public String getUsername() {
        return getName();
    }

    public String getEmail() {
        return getEmailAddress();
    }

    public Date getLastPlayedDate() {
        return getLastGameActiveDate();
    }

    /**
     * Whether the player has had the reward for inviting friends: the server's
     * "InviteIncentiveClaimed" property of the player (false where the server sent none).
     */
    public boolean isInviteIncentiveClaimed() {
        Map<String, Object> properties = getServerProperties();
        Object claimed = properties == null ? null : properties.get("InviteIncentiveClaimed");
        // A Boolean is used as is. Any other value counts only if its string form is "true" in any
        // case, so "TRUE" gives true. A missing key or a null map becomes "null" and gives false.
        return claimed instanceof Boolean ? (Boolean) claimed : "true".equalsIgnoreCase(String.valueOf(claimed));
    }

    /**
     * Whether the player can be picked (to play, to invite): not on the user's blocked list.
     */
    public boolean isEnabled() {
        // Nothing is cached, so the answer changes as soon as the block list changes.
        return !com.meldelix.wfframework.block.BlockUsersManager.getInstance().isUserBlocked(getUserId());
    }

    public boolean isSelectable() {
        return isEnabled();
    }

    /**
     * The player's attributes that the server keeps (its properties of the player: install date,
     * team ...).
     */
    public Map<String, Object> getAttributes() {
        return getServerProperties();
    }

    /**
     * The Facebook feed post (JSON) the server gives the player to share the game.
     */
    public String getFeedJson() {
        return getFacebookShareFeed();
    }
}

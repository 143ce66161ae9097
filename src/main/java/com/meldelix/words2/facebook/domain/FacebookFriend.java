/*
 * Holds one Facebook friend, either an app friend identified by a numeric id or an invitable
 * friend identified by an invite token. Equality and hashing use only the id and the token. The
 * static helper shortens a display name for compact UI.
 */
package com.meldelix.words2.facebook.domain;

public class FacebookFriend {
    /**
     * Keeps the text before the first space plus the first character after it and a period. For
     * example, "Ann Lee" becomes "Ann L." and "Mary Ann Lee" becomes "Mary A.". A name without a
     * space is returned unchanged. displayName must be non-null.
     */
    public static String getShortDisplayName(String displayName) {
        int idx = displayName.indexOf(' ');
        if (idx == -1) {
            return displayName;
        }
        String firstname = displayName.substring(0, idx);
        String lastInitial = null;
        // A trailing space leaves no character to use. For example, "Ann " has idx 3 and length 4,
        // the check fails, and the method returns just "Ann".
        if (idx <= (displayName.length() - 2)) {
            lastInitial = displayName.substring(idx + 1, idx + 2);
        }

        if (lastInitial == null) {
            return firstname;
        }

        return firstname + " " + lastInitial + ".";
    }

    /**
     * -1 marks a friend built from the invitable constructor, which never sets an id.
     */
    private long facebookId = -1;
    private String displayName;
    private String inviteToken;
    private String imageUrl;

    public FacebookFriend(long facebookUserId, String displayName) {
        facebookId = facebookUserId;
        this.displayName = displayName;
    }

    public FacebookFriend(String userName, String inviteToken, String imageUrl) {
        this.displayName = userName;
        this.inviteToken = inviteToken;
        this.imageUrl = imageUrl;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Invitability depends only on whether a token was supplied.
     */
    public boolean isInvitableFriend() {
        return inviteToken != null;
    }

    public String getShortDisplayName() {
        return getShortDisplayName(displayName);
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "<FacebookFriend id:" + facebookId + "name:" + displayName + ">";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }

        FacebookFriend fbFriend = (FacebookFriend) o;
        // The display name and image are ignored. Two invitable friends are equal when their
        // tokens match, because both ids stay -1.
        return facebookId == fbFriend.facebookId
                && (inviteToken == null ? fbFriend.inviteToken == null
                        : inviteToken.equals(fbFriend.inviteToken));
    }

    @Override
    public int hashCode() {
        // This combines exactly the fields equals compares, keeping hashCode consistent with
        // equals.
        return 31 * Long.valueOf(facebookId).hashCode()
                + (inviteToken == null ? 0 : inviteToken.hashCode());
    }
}

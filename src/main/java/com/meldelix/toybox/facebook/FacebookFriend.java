package com.meldelix.toybox.facebook;

import android.content.Context;
import android.graphics.Bitmap;

import com.meldelix.toybox.facebook.listeners.FacebookFriendImageListener;
import com.meldelix.toybox.facebook.tasks.FacebookFetchImageTask;

public class FacebookFriend {
    /**
     * Stays -1 for friends built with the token constructor.
     */
    private long facebookId = -1;
    private String displayName;
    private String inviteToken;
    private String imageUrl;


    /**
     * Keeps the text before the first space plus the next character as an initial: "Ann Lee Ray"
     * gives "Ann L.", "Ann" stays "Ann", and "Ann " gives "Ann". longName must not be null.
     */
    public static String getShortDisplayName(String longName) {
        String shortName = null;
        String firstName = longName;
        String lastInitial = null;
        int idx = longName.indexOf(' ');
        if (idx != -1) {
            firstName = longName.substring(0, idx);
            if (idx <= longName.length() - 2) {
                // The fullname has at least one character after the space, use that as last initial.
                lastInitial = longName.substring(idx + 1, idx + 2);
            }
        }
        if (lastInitial == null) {
            shortName = firstName;
        } else {
            shortName = firstName + " " + lastInitial + ".";
        }

        return shortName;
    }

    public FacebookFriend(long userId, String displayName) {
        this.facebookId = userId;
        this.displayName = displayName;
    }

    // For an app friend that's not installed (an invitable app friend)
    public FacebookFriend(String displayName, String token, String imageUrl) {
        this.displayName = displayName;
        this.inviteToken = token;
        this.imageUrl = imageUrl;
    }

    public long getFacebookId() {
        return this.facebookId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * The older screens' names for the Facebook id and the display name.
     */
    public long getId() {
        return getFacebookId();
    }

    public String getName() {
        return getDisplayName();
    }

    /**
     * A friend counts as invitable only when it carries an invite token.
     */
    public boolean isInvitableFriend(){
        return inviteToken!=null;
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

    /**
     * Downloads this friend's picture in the background and hands it to the listener, or tells the
     * listener the download failed. Nothing is at hand yet, so this returns null; update asks for
     * a fresh download, which every call makes.
     */
    public Bitmap loadImage(Context context, boolean update, final FacebookFriendImageListener listener) {
        final long id = this.facebookId;
        new FacebookFetchImageTask(FacebookFetchImageTask.ImageType.Preview, id, imageUrl) {
            @Override
            protected void onPostExecute(Bitmap image) {
                if (image != null) {
                    listener.onDownloadImage(id, image);
                } else {
                    listener.onDownloadImageError(id);
                }
            }
        }.execute();
        return null;
    }

    public String toString()
    {
        return "<FacebookFriend id:" + facebookId + "name:" + displayName + ">";
    }

    public boolean equals(Object o) {
        boolean isEqual = false;
        FacebookFriend that = null;
        if (this == o) {
            isEqual = true;
        }
        else if (o == null || o.getClass() != this.getClass()) {
            isEqual = false;
        }
        else {
            that = (FacebookFriend) o;            
            // Identity is the Facebook id and, for invitable friends (id -1), the invite token;
            // hashCode hashes both so the two agree.
            isEqual = (this.facebookId == that.facebookId)
                    && (this.inviteToken == null ? that.inviteToken == null : this.inviteToken.equals(that.inviteToken));
        }
        return isEqual;
    }

    public int hashCode() {
        Long longId = Long.valueOf(this.facebookId);
        return 31 * longId.hashCode() + (this.inviteToken == null ? 0 : this.inviteToken.hashCode());
    }
}

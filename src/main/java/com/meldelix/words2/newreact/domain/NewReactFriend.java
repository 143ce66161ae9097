/*
 * Immutable value for one friend offered in the new-or-returning-friends dialog, built through an
 * AutoValue builder. createNewReactFriend copies the id, display name and picture URL from a User.
 * It picks the date by kind: the creation date for a new friend, the reactivation date for a
 * returning one.
 */
package com.meldelix.words2.newreact.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_NewReactFriend;

import java.util.Date;

@AutoValue
public abstract class NewReactFriend implements FindMoreGamesFriend {
    public abstract Date date();
    public abstract long gwfId();
    public abstract String name();
    /**
     * True for a new friend, false for a returning one. It also decides which User date fills
     * date().
     */
    public abstract boolean newFriend();
    public abstract String profilePicUrl();

    public static NewReactFriend createNewReactFriend(User u, boolean newFriend) {
        return new AutoValue_NewReactFriend.Builder()
                .gwfId(u.getUserId())
                .name(u.getDisplayName())
                .profilePicUrl(u.getProfilePictureURL())
                .newFriend(newFriend)
                .date(newFriend ? u.getCreatedAt() : u.getReactivationDate())
                .build();
    }

    public abstract static class Builder {
        public abstract Builder gwfId(long gwfId);
        public abstract Builder date(Date date);
        public abstract Builder name(String name);
        public abstract Builder profilePicUrl(String profilePic);
        public abstract Builder newFriend(boolean newFriend);
        public abstract NewReactFriend build();
    }
}

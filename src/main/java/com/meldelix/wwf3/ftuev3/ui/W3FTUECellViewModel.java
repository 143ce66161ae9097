/*
 * Captures a User's display name, its upper-cased first letter, picture URL, a fixed avatar tile
 * and online state at construction; each is null or false when user is null.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.text.TextUtils;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;

public class W3FTUECellViewModel {
    final User user;
    final String avatarInitial;
    final String profileImageUrl;
    int avatarImage;
    final boolean isOnline;
    public final String displayName;

    public W3FTUECellViewModel(User user) {
        this.user = user;
        this.displayName = user == null ? null : user.getDisplayName();
        // A null or empty name gives a null initial; toUpperCase uses the default locale.
        avatarInitial = TextUtils.isEmpty(displayName) ? null : (displayName.substring(0, 1).toUpperCase());
        profileImageUrl = (user != null ? user.getProfilePictureURL() : null);
        avatarImage = R.drawable.avatar_tile_small;
        isOnline = (user != null) && Words3Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId());

    }
}

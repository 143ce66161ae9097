/*
 * Each method reports that one screen of the activity's stack has finished; finishWithFriendName
 * also hands over a friend name.
 */
package com.meldelix.words.ui.launch;

// Implemented by FTUEWelcomeActivity.
public interface FragmentStack {
    void finishHeaderMenu();
    void finishLetsGo();
    void finishMakeFriend();
    void finishPlayFacebookFriend();
    void finishWithFriendName(String friendName);
}

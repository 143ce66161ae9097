package com.meldelix.wfframework.ui.gameslist;

/**
 * The host of the contact list screen (ContactListFragment).
 */
public interface ContactListListener {
    void onContactGameStarted(ContactListFragment contactListFragment);

    void onContactListClosed();
}

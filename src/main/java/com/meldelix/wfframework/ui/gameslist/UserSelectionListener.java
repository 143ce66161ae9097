package com.meldelix.wfframework.ui.gameslist;

/**
 * Told when the player has chosen users (LapsedUserActivity returns their ids as its result) or
 * has left without choosing.
 */
public interface UserSelectionListener {
    void cancel();

    void onUsersSelected(long[] userIds);
}

/*
 * BlockedUsersAdapter calls this with the row's user. When it is set, it takes precedence over the
 * block listener.
 */
package com.meldelix.wfframework.ui.block;

import com.meldelix.wfframework.model.FacebookFriend;

/**
 * Hears the unblock button of a row of the blocked-users list.
 */
public interface BlockedUserRowListener {
    void onUnblockRequested(FacebookFriend user);
}

/*
 * BlockedUsersAdapter calls this with the row's user, only when no unblock listener is set.
 */
package com.meldelix.wfframework.ui.block;

import com.meldelix.wfframework.model.FacebookFriend;

/**
 * Hears the block button of a row of the block-users list.
 */
public interface BlockRequestListener {
    void onBlockRequested(FacebookFriend user);
}

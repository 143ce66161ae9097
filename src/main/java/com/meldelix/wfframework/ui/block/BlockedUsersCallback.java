/*
 * Callback interface. onBlockedUsersLoaded receives the user ids as Long values;
 * onBlockedUsersChanged carries no data.
 */
package com.meldelix.wfframework.ui.block;

import java.util.List;

/**
 * Hears BlockManager's answers about the blocked list: the ids of the blocked users once loaded,
 * and that the list changed.
 */
public interface BlockedUsersCallback {
    void onBlockedUsersLoaded(List<Long> userIds);

    void onBlockedUsersChanged();
}

/*
 * Callback interface. onUsersRemoved gets the ids of the removed users; onListChanged carries no
 * details.
 */
package com.meldelix.wfframework.ui.block;

import java.util.List;

/**
 * Hears changes of the block-users list: its items were replaced, or users were blocked (and so
 * taken off it).
 */
public interface UserListListener {
    void onListChanged();

    void onUsersRemoved(List<Long> userIds);
}

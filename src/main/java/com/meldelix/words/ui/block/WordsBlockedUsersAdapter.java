/*
 * Adds no behavior of its own: the constructor passes the context and item list straight to
 * BlockedUsersAdapter, which does all the row work.
 */
package com.meldelix.words.ui.block;

import android.content.Context;

import com.meldelix.wfframework.ui.block.BlockedUserItem;
import com.meldelix.wfframework.ui.block.BlockedUsersAdapter;

import java.util.List;

/**
 * The rows of Words' block and blocked-users screens: the framework's section headers and users,
 * each with its block or unblock button.
 */
public class WordsBlockedUsersAdapter extends BlockedUsersAdapter {

    public WordsBlockedUsersAdapter(Context context, List<BlockedUserItem> items) {
        super(context, items);
    }
}

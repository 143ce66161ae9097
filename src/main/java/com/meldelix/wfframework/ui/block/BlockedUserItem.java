/*
 * Holds either a user or a header string, never both; which one depends on the constructor that
 * runs.
 */
package com.meldelix.wfframework.ui.block;

import com.meldelix.wfframework.model.FacebookFriend;

/**
 * A row of the block screens' lists: a user, or a section header with its text.
 */
public final class BlockedUserItem {
    private final FacebookFriend user;
    private final String header;

    public BlockedUserItem(FacebookFriend user) {
        this.user = user;
        this.header = null;
    }

    public BlockedUserItem(String header) {
        this.user = null;
        this.header = header;
    }

    /**
     * A header is any item without a user. An item built with a null user therefore also counts as
     * a header, and its getHeader returns null.
     */
    public boolean isHeader() {
        return user == null;
    }

    public FacebookFriend getUser() {
        return user;
    }

    public String getHeader() {
        return header;
    }
}

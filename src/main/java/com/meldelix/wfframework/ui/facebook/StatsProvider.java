/*
 * Row-level interface over two lists chosen by invite. Row indices count header rows, so a
 * friend's index is shifted by the headers above it.
 */
package com.meldelix.wfframework.ui.facebook;

import com.meldelix.toybox.facebook.FacebookFriend;

/**
 * The rows of the Facebook friends screen's two lists (invite true: the list of friends to invite),
 * as FacebookContactsFragment serves them to its view: sections with a header row each.
 */
public interface StatsProvider {
    /** The friend of the row, or null for a header row. */
    FacebookFriend getFriendAt(int viewIndex, boolean invite);

    /** The description shown under the friend with this Facebook id. */
    String getNameForId(long pid, boolean invite);

    /** The number of rows, headers included. */
    int countEntries(boolean invite);

    /** The section name of a header row, or "" for a friend's row. */
    String getHeaderAt(int viewIndex, boolean invite);

    boolean isHeaderAt(int viewIndex, boolean invite);

    /**
     * Takes the friend itself, not a row index.
     */
    boolean isSelectable(FacebookFriend item);

    boolean hasEntries(boolean invite);

    /**
     * Takes a selection flag, not the invite flag that picks a list.
     */
    String getFooterText(boolean selected);
}

/*
 * Holds the loaded lists in public fields. Neither constructor sets any field, so the maps stay
 * null and the flags false until the loader assigns them.
 */
package com.meldelix.wfframework.ui.tango;

import com.meldelix.wfframework.model.FacebookFriend;

import java.util.Map;

/**
 * The contact lists that a background load builds (TangoContactsFragment.buildLoadResult) and
 * then hands to the fragment on the UI thread in one piece.
 */
public class LoadResult {
    /**
     * Sections keyed by ContactKey, one map for each list, matching the offline and online split
     * used elsewhere on the screen.
     */
    public Map<ContactKey, ContactGroup> offlineSections;
    public Map<ContactKey, ContactGroup> onlineSections;
    /** Status text per contact id, of the offline and the online list. */
    public Map<String, String> offlineStatuses;
    public Map<String, String> onlineStatuses;
    public Map<String, FacebookFriend> usersById;
    public boolean hasOfflineContacts;
    public boolean hasOnlineContacts;

    public LoadResult() {
    }

    public LoadResult(TangoContactsFragment fragment) {
    }
}

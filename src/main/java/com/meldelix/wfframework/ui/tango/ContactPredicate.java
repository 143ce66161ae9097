/*
 * Strategy for the contact lists: filters for each list, section naming, status text, an order for
 * section keys per list, and matching a contact to a username.
 */
package com.meldelix.wfframework.ui.tango;

import com.meldelix.toybox.tango.TangoUser;
import com.meldelix.wfframework.model.FacebookFriend;

import java.util.Comparator;

/**
 * Decides which Tango contacts TangoContactsFragment lists, under which section, in which order and
 * with which status text. friend is the game user matched to the contact, or null.
 */
public interface ContactPredicate {
    /**
     * Orders the offline list's section keys; getOnlineComparator does the same for the online
     * list.
     */
    Comparator<ContactKey> getOfflineComparator();

    Comparator<ContactKey> getOnlineComparator();

    String getStatusText(FacebookFriend friend, boolean isOnline);

    boolean includeOnline(FacebookFriend friend);

    boolean includeOffline(TangoUser contact, FacebookFriend friend);

    boolean matches(TangoUser contact, String username);

    String getSectionName(TangoUser contact, FacebookFriend friend, boolean isOnline);
}

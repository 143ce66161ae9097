/*
 * Gives a row-level view of the two contact lists, where a position plus a side picks a row and a
 * null TangoUser marks a header row.
 */
package com.meldelix.wfframework.ui.tango;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.tango.TangoUser;

/**
 * The rows of the contacts screen's two lists (isOnline / left: the contacts who play), sections
 * with a header row each.
 */
public interface ContactsListener {
    /** The contact of the row (TangoContactsView's form of getContactAt), or null for a header row. */
    default Contact getContact(int position, boolean left) {
        TangoUser user = getContactAt(position, left);
        // Keeps only id and name. A null user passes through as null, so header rows yield no
        // Contact.
        return user == null ? null : new Contact(user.getId(), user.getName());
    }

    /** Whether the row needs no picture loaded: a header row; the lists keep no contact's picture. */
    default boolean hasImage(int position, boolean left) {
        // True exactly when getContactAt returns null: true for header rows, false for every
        // contact row.
        return getContactAt(position, left) == null;
    }

    TangoUser getContactAt(int section, boolean isOnline);

    String getContactStatus(String userId, boolean isSectionName);

    int getItemCount(boolean isOnline);

    String getSectionTitleAt(int section, boolean isOnline);

    boolean isSectionHeader(int section, boolean isOnline);

    boolean isContactSelectable(TangoUser user);

    boolean hasContacts(boolean isOnline);
}

package com.meldelix.wfframework.ui.tango;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.tango.TangoUser;

/**
 * The rows of the contacts screen's two lists (isOnline / left: the contacts who play), sections
 * with a header row each.
 */
public interface ContactsListener {
    Contact getContact(int position, boolean left);

    boolean hasImage(int position, boolean left);

    TangoUser getContactAt(int section, boolean isOnline);

    String getContactStatus(String userId, boolean isSectionName);

    int getItemCount(boolean isOnline);

    String getSectionTitleAt(int section, boolean isOnline);

    boolean isSectionHeader(int section, boolean isOnline);

    boolean isContactSelectable(TangoUser user);

    boolean hasContacts(boolean isOnline);
}

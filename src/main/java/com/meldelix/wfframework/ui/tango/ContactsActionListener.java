/*
 * Both default methods build a TangoUser from the Contact's contact id and name and pass it to the
 * abstract callback for their side, so implementers supply only onContactClicked and
 * onInviteClicked.
 */
package com.meldelix.wfframework.ui.tango;

import android.view.View;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.tango.TangoUser;

/**
 * Told when a contact row of the contacts screen is tapped: TangoContactsView reports the side
 * the row is on, TangoContactsFragment the Tango user of the row.
 */
public interface ContactsActionListener {
    /** A row of the left list (the contacts who play): the contact is picked to play. */
    default void onLeftContactClick(TangoContactsView view, Contact contact) {
        // The TangoContactsView is passed on as the View argument of onContactClicked.
        onContactClicked(view, new TangoUser(contact.getContactId(), contact.getName()));
    }

    /** A row of the right list (the contacts to invite): the contact is invited. */
    default void onRightContactClick(Contact contact) {
        onInviteClicked(new TangoUser(contact.getContactId(), contact.getName()));
    }

    void onContactClicked(View view, TangoUser contact);

    void onInviteClicked(TangoUser user);
}

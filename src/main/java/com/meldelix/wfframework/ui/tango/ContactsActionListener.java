package com.meldelix.wfframework.ui.tango;

import android.view.View;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.tango.TangoUser;

/**
 * Told when a contact row of the contacts screen is tapped: TangoContactsView reports the side
 * the row is on, TangoContactsFragment the Tango user of the row.
 */
public interface ContactsActionListener {
    void onLeftContactClick(TangoContactsView view, Contact contact);

    void onRightContactClick(Contact contact);

    void onContactClicked(View view, TangoUser contact);

    void onInviteClicked(TangoUser user);
}

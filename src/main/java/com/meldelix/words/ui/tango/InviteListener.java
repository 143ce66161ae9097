package com.meldelix.words.ui.tango;

import com.meldelix.toybox.contacts.Contact;

/**
 * Hears the actions of the Tango invite screen.
 */
public interface InviteListener {
    /** The invite button: the selected contacts, or all of them when none is selected */
    void onSendInvites();

    /** A contact who already plays was tapped */
    void onPlayerSelected(WordsTangoInvitesView view, Contact contact);

    /** A contact to invite was selected or unselected */
    void onContactToggled(Contact contact);
}

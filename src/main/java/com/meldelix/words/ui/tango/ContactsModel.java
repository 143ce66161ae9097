/*
 * Positions count header rows, while labels, selection and player checks are keyed by contact id,
 * so callers turn a position into a contact with getContact before asking about it. The same
 * position means different rows in the two lists.
 */
package com.meldelix.words.ui.tango;

import com.meldelix.toybox.contacts.Contact;

/**
 * The rows of the Tango invite screen's two lists (players = true for the friends who play,
 * false for the contacts to invite): section header rows and contact rows, the selection and the
 * search filter. WordsTangoInvitesView and its adapter read it by row position.
 */
public interface ContactsModel {
    /** The number of rows of the list, section headers included */
    int getCount(boolean players);

    /**
     * True for section header rows, for which getContact returns null.
     */
    boolean isSectionHeader(int position, boolean players);

    /** The title of the section the row belongs to */
    String getSectionTitle(int position, boolean players);

    /** The contact of the row, null for a header row */
    Contact getContact(int position, boolean players);

    /** The line shown under the contact's name (last played, invite text) */
    String getLabel(long contactId, boolean players);

    /**
     * Takes no list flag, so it counts the selection across both lists.
     */
    int getSelectedCount();

    /**
     * Keyed by contact id alone, so it does not depend on which list the contact appears in.
     */
    boolean isSelected(long contactId);

    /** The number of contacts of the list that can be invited */
    int getInvitableCount(boolean players);

    /** Whether the contact already plays (a click opens a game instead of selecting) */
    boolean isExistingPlayer(long contactId);

    /**
     * Keeps only the contacts whose name starts with the text ("" keeps all); runs off the UI
     * thread.
     */
    void filter(String text);
}

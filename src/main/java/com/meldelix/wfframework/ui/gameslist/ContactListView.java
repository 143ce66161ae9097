/*
 * Declares the contact list screen as a plain RelativeLayout together with the row contract its
 * adapter reads. The view adds no behaviour of its own; its three constructors only pass the
 * context, attributes and default style up to RelativeLayout.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meldelix.toybox.contacts.Contact;

/**
 * The contact list screen. Its adapter (ContactListAdapter) reads the rows from a
 * ContactListViewDataSource: contacts with a divider row before each new first letter.
 */
public class ContactListView extends RelativeLayout {

    /**
     * Rows of the contact list. Positions count divider rows as well as contacts.
     */
    public interface ContactListViewDataSource {
        /** The number of rows, dividers included; 0 when there is no contact. */
        int getContactItemCount();

        /**
         * True for a divider row, which is read with getDividerName; any other position is read
         * with getContact.
         */
        boolean isDivider(int position);

        /** The letter that the divider row at this position shows. */
        String getDividerName(int position);

        /**
         * The contact at a non-divider position; since positions count dividers, this is not an
         * index into the contacts alone.
         */
        Contact getContact(int position);
    }

    public ContactListView(Context context) {
        super(context);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

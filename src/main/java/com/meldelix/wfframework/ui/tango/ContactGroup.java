/*
 * Wraps one section's contacts. The list passed in is stored and returned as is, so changes
 * through either reference show in both.
 */
package com.meldelix.wfframework.ui.tango;

import java.util.List;

/**
 * The contacts of one section of a contact list, in display order.
 */
public class ContactGroup<T> {
    private final List<T> contacts;

    public ContactGroup(List<T> contacts) {
        this.contacts = contacts;
    }

    public List<T> getContacts() {
        return contacts;
    }
}

package com.meldelix.words.ui.facebook;

import com.meldelix.toybox.contacts.Contact;

import java.util.List;

// The contacts listed under one section of the Facebook invite lists.
public class SectionItems {

    private final List<Contact> contacts;

    public SectionItems(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<Contact> getContacts() {
        return contacts;
    }
}

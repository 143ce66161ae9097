/*
 * Mutable holder that the Tango session fills with contact lists and matched ids. The getters
 * return the stored lists themselves, so changes to a returned list show up here.
 */
package com.meldelix.toybox.tango;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Tango session knows of the player's contacts: all of them, those who use the app, and
 * the game user ids matched to them (none at first). The contact lists stay null until the session
 * has loaded them.
 */
public class TangoContactData {
    private List<TangoUser> allContacts;
    private List<TangoUser> appContacts;
    /**
     * Starts as an empty list, unlike the two contact lists, so getContactIds is non-null until a
     * caller sets null.
     */
    private List<Long> contactIds = new ArrayList<Long>();

    public List<TangoUser> getAllContacts() {
        return allContacts;
    }

    public void setAllContacts(List<TangoUser> allContacts) {
        this.allContacts = allContacts;
    }

    public List<TangoUser> getAppContacts() {
        return appContacts;
    }

    public void setAppContacts(List<TangoUser> appContacts) {
        this.appContacts = appContacts;
    }

    public boolean hasAppContacts() {
        // False both before loading (null) and after an empty list has been loaded, so callers
        // can't tell those two cases apart here.
        return appContacts != null && !appContacts.isEmpty();
    }

    /** The game user ids matched to the contacts. */
    public List<Long> getContactIds() {
        return contactIds;
    }

    public void setContactIds(List<Long> contactIds) {
        this.contactIds = contactIds;
    }
}

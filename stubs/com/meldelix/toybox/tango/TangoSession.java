/*
 * Stand-in for Toybox's Tango session, the part of com.meldelix.toybox.tango that talks to Tango's
 * SDK (Tango's sign-in and contacts service; not served, and no file of the tree holds it). Nobody
 * is signed in to Tango here: the session has no contacts, a refresh fails and no picture loads.
 */
package com.meldelix.toybox.tango;

import android.app.Activity;

import com.meldelix.toybox.contacts.images.ImageLoadListener;
import com.meldelix.toybox.tango.listeners.TangoListener;

public final class TangoSession {
    private static final TangoSession INSTANCE = new TangoSession();

    private final TangoContactData contactData = new TangoContactData();

    private TangoSession() {
    }

    public static TangoSession getInstance() {
        return INSTANCE;
    }

    /** The contacts the session has loaded; with nobody signed in, none. */
    public TangoContactData getContactData() {
        return contactData;
    }

    /** Reloads the contacts from Tango: nobody is signed in, so the listener hears a failure. */
    public void refresh(TangoListener listener, Activity activity) {
        listener.onFailure();
    }

    /** The screen that uses Tango goes away; a session that is not signed in holds nothing. */
    public void pause() {
    }

    /** Whether the player excluded the contact from invites; nobody is signed in, so none is. */
    public boolean isExcluded(String contactId) {
        return false;
    }

    /** Loads a contact's picture; nobody is signed in, so none arrives. */
    public void loadImage(String imageKey, boolean forceRefresh, ImageLoadListener listener) {
    }
}

package com.meldelix.wfframework.ui.tango;

/**
 * The activity that hosts the contacts screen.
 */
public interface ContactsHost {
    /** The screen closes; sentGameRequest tells whether a game was created from it. */
    void onContactsFinished(boolean sentGameRequest);

    void openHomeScreen();

    /** A game with a contact was created and loaded. */
    void onGameCreated();

    /** The contact lists were reloaded; changed is false when the reload failed. */
    void onContactsChanged(boolean changed);
}

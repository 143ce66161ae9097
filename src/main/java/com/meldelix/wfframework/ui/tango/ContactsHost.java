/*
 * Callbacks the contacts screen makes to its activity; only onContactsFinished and openHomeScreen
 * have to be implemented.
 */
package com.meldelix.wfframework.ui.tango;

/**
 * The activity that hosts the contacts screen.
 */
public interface ContactsHost {
    /** The screen closes; sentGameRequest tells whether a game was created from it. */
    void onContactsFinished(boolean sentGameRequest);

    void openHomeScreen();

    /** A game with a contact was created and loaded: the screen closes with it. */
    default void onGameCreated() {
        // By default, a created game closes the screen with sentGameRequest true.
        onContactsFinished(true);
    }

    /** The contact lists were reloaded; changed is false when the reload failed. */
    default void onContactsChanged(boolean changed) {
    }
}

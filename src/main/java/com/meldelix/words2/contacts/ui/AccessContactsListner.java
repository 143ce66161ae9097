/*
 * Callbacks that a settings cell implements to learn that contact access was disabled.
 */
package com.meldelix.words2.contacts.ui;

/**
 * The settings cell that the contact access confirmation reports back to once access is off.
 */
public interface AccessContactsListner {
    void onContactAcessDisabled();

    void updateCellSafe();
}

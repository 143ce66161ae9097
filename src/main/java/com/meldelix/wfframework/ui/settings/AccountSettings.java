/*
 * Only getters: the screen reads these values, and nothing in this interface writes them back.
 */
package com.meldelix.wfframework.ui.settings;

/**
 * The account the account settings screen shows: its sign-in values, and whether it may be
 * deleted.
 */
public interface AccountSettings {
    String getUsername();

    String getEmail();

    String getPassword();

    boolean canDeleteAccount();
}

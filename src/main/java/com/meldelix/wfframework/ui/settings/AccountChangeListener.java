/*
 * Neither callback carries the changed values; only which button was pressed is reported.
 */
package com.meldelix.wfframework.ui.settings;

/**
 * Hears the buttons of the account settings screen.
 */
public interface AccountChangeListener {
    void onSaveAccountChanges();

    void onDeleteAccount();
}

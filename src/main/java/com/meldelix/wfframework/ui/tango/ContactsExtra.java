package com.meldelix.wfframework.ui.tango;

/**
 * Intent extras of TangoContactsActivity, by name: ShowInvite opens the screen on the invite list.
 */
public enum ContactsExtra {
    /**
     * One constant, used by its name as an intent extra key.
     */
    ShowInvite
}

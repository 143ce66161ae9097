package com.meldelix.wfframework.ui.facebook;

/**
 * Intent extras, by name(), that the Facebook contacts activity reads.
 */
public enum FacebookContactsExtra {
    /** true opens the screen on its invite tab */
    ShowInvite
}

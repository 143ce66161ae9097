package com.meldelix.wfframework.ui.facebook;

/**
 * Keys, by name(), of the Facebook invite screen's arguments and of the intent extras that open it.
 */
public enum FacebookInviteKey {
    /** true opens the screen on its invite tab */
    ShowInvite
}

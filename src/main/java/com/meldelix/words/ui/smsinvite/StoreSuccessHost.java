/*
 * Two callbacks with no arguments; the host decides what closing and inviting do.
 */
package com.meldelix.words.ui.smsinvite;

// The host of the SMS invite popup, told when it is closed or its invite button is clicked.
public interface StoreSuccessHost {
    void onClose();

    void onInvite();
}

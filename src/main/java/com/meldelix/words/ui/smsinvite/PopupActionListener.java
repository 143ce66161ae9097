/*
 * The popup's two choices, accept and ignore; neither carries data.
 */
package com.meldelix.words.ui.smsinvite;

// Implemented by SMSInvitePopupActivity.
public interface PopupActionListener {
    void onAccept();
    void onIgnore();
}

/*
 * Callbacks for cancelling an invite or sending it with its message text.
 */
package com.meldelix.words.ui.smsinvite;

// Implemented by SMSInviteSendActivity.
public interface FooterItem {
    void onCancel();
    void onSend(String msg);
}

/*
 * The same cancel and send callbacks as the smsinvite FooterItem, as a separate type.
 */
package com.meldelix.words.ui.smsinvite;

// Implemented by SMSInviteSendFragment.
public interface StatsProvider {
    void onCancel();
    void onSend(String msg);
}

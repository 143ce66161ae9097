package com.meldelix.words.ui.smsinvite;

/**
 * The callback that SMSInvitePopupView keeps for its owner.
 */
public interface PopupCallback {
}

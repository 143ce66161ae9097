package com.meldelix.words.ui.smsinvite;

// The host of the SMS invite list: how many invites remain, and the invite and select-all buttons.
public interface SMSInviteHost {
    int getRemainingCount();

    void onInvite();

    void onSelectAll();
}

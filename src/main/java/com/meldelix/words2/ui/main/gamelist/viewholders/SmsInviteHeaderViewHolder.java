/*
 * Header cell for the SMS invite section. All binding behaviour comes from HeaderViewHolder, and
 * only the layout resource differs.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

/**
 * Section header of the SMS invite list: a header cell with the invite list's own layout.
 */
public class SmsInviteHeaderViewHolder extends HeaderViewHolder {

    public SmsInviteHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.sms_invite_gamelist_header);
    }
}

/*
 * Opponent message cell: it reuses all of the UserChatViewHolder binding and changes only the
 * inflated layout, to the left-aligned one.
 */
package com.meldelix.words2.chat.ui;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

/**
 * Message sent by the opponent, drawn on the left.
 */
public class TheirChatViewHolder extends UserChatViewHolder {

    public TheirChatViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_left);
    }
}

/*
 * User message cell: it reuses all of the UserChatViewHolder binding and changes only the inflated
 * layout, to the right-aligned one.
 */
package com.meldelix.words2.chat.ui;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

/**
 * Message sent by the user, drawn on the right.
 */
public class YourChatViewHolder extends UserChatViewHolder {

    public YourChatViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_right);
    }
}

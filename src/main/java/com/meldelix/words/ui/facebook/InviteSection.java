package com.meldelix.words.ui.facebook;

import com.meldelix.words.R;

// The sections of the invite list, in order, each with its title.
public enum InviteSection {
    TOP(R.string.words_contact_section_top),
    PAST(R.string.words_contact_section_past),
    NEW(R.string.words_contact_section_new),
    RECENT(R.string.words_contact_section_recent),
    FRIENDS_OF_FRIENDS(R.string.words_contact_section_friends_of_friends);

    private final int titleRes;

    InviteSection(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleResId() {
        return titleRes;
    }
}

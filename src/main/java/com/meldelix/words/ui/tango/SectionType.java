/*
 * Names the three invite-list sections, each paired with its title string.
 */
package com.meldelix.words.ui.tango;

import com.meldelix.words.R;

// The sections of the invite list, in order, each with its title.
public enum SectionType {
    TOP(R.string.words_contact_section_top),
    NEW(R.string.words_contact_section_new),
    RECENT(R.string.words_contact_section_recent);

    /**
     * The Android string resource id of the section title, which getTitleRes returns unchanged.
     */
    private final int titleRes;

    SectionType(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}

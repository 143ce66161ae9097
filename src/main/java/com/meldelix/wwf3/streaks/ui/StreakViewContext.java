/*
 * Each constant carries the lowercase string that StreaksTaxonomyHelper.trackStreakClick uses as
 * the event phylum. TOP_STREAKS has the same string as the helper's own TOP_STREAKS constant.
 */
package com.meldelix.wwf3.streaks.ui;

/**
 * Where a streak view is shown, which is the phylum of its click events. Views of UNTRACKED
 * (the info dialog's examples) send no click event.
 */
public enum StreakViewContext {
    TOP_STREAKS("top_streaks"),
    THEIR_PROFILE("their_profile"),
    UNTRACKED("untracked");

    private final String taxonomyString;

    StreakViewContext(String taxonomyString) {
        this.taxonomyString = taxonomyString;
    }

    public String getTaxonomyString() {
        return taxonomyString;
    }
}

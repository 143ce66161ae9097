/*
 * Re-enters the tablet rail fragment when run, but only while that fragment exists and is attached
 * to the activity.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$40 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$40(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both checks are needed: the field may be null, and a detached fragment must not be told
        // to enter.
        if (this.activity.tabletRailFragment != null && this.activity.tabletRailFragment.isAdded()) {
            this.activity.tabletRailFragment.onEnterFragment();
        }
    }
}

/*
 * Refreshes the activity's current refreshTarget page when run, passing false as the third
 * argument.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$39 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$39(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Words2UXActivity.refreshPage(this.activity, this.activity.refreshTarget, false);
    }
}

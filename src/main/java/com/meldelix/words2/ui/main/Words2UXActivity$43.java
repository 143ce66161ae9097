/*
 * Asks the activity's inline notification manager to show an inline notification when its own
 * conditions permit.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$43 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$43(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.inlineNotifManager.showInlineNotifIfPossible();
    }
}

/*
 * Runnable that asks the activity to rebuild its layout when it runs.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$41 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$41(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.refreshLayout();
    }
}

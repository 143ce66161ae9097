/*
 * Clears the highlight on whatever view the activity holds in highlightedView at run time, not at
 * construction, then asks the root view to lay out again.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$11 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$11(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void run() {
        this.activity.highlightView(this.activity.highlightedView, false);
        this.activity.rootView.requestLayout();
    }
}

/*
 * Defers a single highlightView call, holding the view and highlight flag captured at construction
 * so the call can run later on whatever executes this runnable.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$10 implements Runnable {
    final View view;
    final boolean highlight;
    final Words2UXActivity activity;

    Words2UXActivity$10(Words2UXActivity words2UXActivity, View view, boolean highlight) {
        this.activity = words2UXActivity;
        this.view = view;
        this.highlight = highlight;
    }

    @Override
    public final void run() {
        this.activity.highlightView(this.view, this.highlight);
    }
}

/*
 * Defers one showTooltipOnView call. It holds the target view plus the main and secondary text
 * captured at construction, so the tooltip is shown whenever the runnable executes.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$16 implements Runnable {
    final View view;
    final String text;
    final String secondaryText;
    final Words2UXActivity activity;

    Words2UXActivity$16(Words2UXActivity words2UXActivity, View view, String text, String secondaryText) {
        this.activity = words2UXActivity;
        this.view = view;
        this.text = text;
        this.secondaryText = secondaryText;
    }

    @Override
    public final void run() {
        this.activity.showTooltipOnView(this.view, this.text, this.secondaryText);
    }
}

/*
 * Click listener that runs the activity's back-action handling for the clicked view.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$47 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$47(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Identical to pressing back through the activity's own handler; the clicked view is not
        // used.
        Words2UXActivity.handleBackAction(this.activity);
    }
}

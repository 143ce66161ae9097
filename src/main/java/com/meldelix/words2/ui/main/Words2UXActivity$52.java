/*
 * Click listener that closes the activity's search bar.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$52 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$52(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.hideSearchBar();
    }
}

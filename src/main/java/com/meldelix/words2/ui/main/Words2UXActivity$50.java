/*
 * Click listener that switches the header from its normal title and actions to the search title
 * and actions, then focuses the search field and toggles the soft keyboard.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$50 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$50(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The normal views are hidden before the search views are shown, so both sets are never
        // visible together.
        this.activity.normalTitle.setVisibility(View.GONE);
        this.activity.normalActions.setVisibility(View.GONE);
        this.activity.searchTitle.setVisibility(View.VISIBLE);
        this.activity.searchActions.setVisibility(View.VISIBLE);
        // Focus is given before toggling the keyboard so typing goes into the search field.
        this.activity.searchEditText.requestFocus();
        this.activity.toggleSoftKeyboard();
    }
}

/*
 * Click handler that ignores which view was clicked and forwards every click to the owning
 * activity's dismissSearch.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.View;

class DismissSearchClickListener implements View.OnClickListener {

    final Words2UXDictionaryActivity activity;

    DismissSearchClickListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.dismissSearch();
    }
}

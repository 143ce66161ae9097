/*
 * Focus listener that passes only the new focus state to the activity's onSearchFocusChange; the
 * view itself is not passed on.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

    final Words2UXDictionaryActivity activity;

    SearchFocusChangeListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        activity.onSearchFocusChange(hasFocus);
    }
}

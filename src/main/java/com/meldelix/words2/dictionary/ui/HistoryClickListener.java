/*
 * Click handler that calls the activity's discard with 0 and false, whichever view was clicked.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {

    final Words2UXDictionaryActivity activity;

    HistoryClickListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.discard(0, false);
    }
}

/*
 * Click handler that opens the search view. It hides the history and suggestion panels, shows the
 * content and search panels, focuses the search input and then toggles the soft keyboard.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.View;

class ShowSearchClickListener implements View.OnClickListener {

    final Words2UXDictionaryActivity activity;

    ShowSearchClickListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.historyPanel.setVisibility(View.GONE);
        activity.suggestionPanel.setVisibility(View.GONE);
        activity.contentPanel.setVisibility(View.VISIBLE);
        activity.searchPanel.setVisibility(View.VISIBLE);
        activity.searchInput.requestFocus();
        activity.toggleSoftKeyboard();
    }
}

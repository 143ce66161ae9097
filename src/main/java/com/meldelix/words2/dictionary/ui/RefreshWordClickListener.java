/*
 * Click handler that reloads the word presenter with the latest history word and then calls
 * discard with 1 and false.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.View;

class RefreshWordClickListener implements View.OnClickListener {

    final Words2UXDictionaryActivity activity;

    RefreshWordClickListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while page 1 is already the current item.
        if (activity.viewPager.getCurrentItem() != 1) {
            activity.wordPresenter.refreshWithWord(activity.wordHistory.getLatestWord());
            activity.discard(1, false);
        }
    }
}

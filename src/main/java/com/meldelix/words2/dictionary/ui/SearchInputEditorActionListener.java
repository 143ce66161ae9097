/*
 * Editor-action handler for the search input. On Done, Go, Search or an Enter key event, and only
 * when the text is not blank, it searches for the trimmed text. It then calls discard with 1 and
 * false, clears focus, closes the search view and consumes the event.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchInputEditorActionListener implements TextView.OnEditorActionListener {

    final Words2UXDictionaryActivity activity;

    SearchInputEditorActionListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_SEARCH
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Blank or whitespace-only text falls through to return false and leaves the
                // action to default handling; e.g. "  cat " is searched as "cat".
                if (v.getText() != null
                        && v.getText().toString().trim().length() > 0) {
                    activity.wordPresenter.searchWithWord(String.valueOf(v.getText()
                            .toString().trim()));
                    activity.discard(1, false);
                    activity.searchInput.clearFocus();
                    // Focus is cleared first, and then the search is dismissed.
                    activity.dismissSearch();
                    return true;
                }
            }
        return false;
    }
}

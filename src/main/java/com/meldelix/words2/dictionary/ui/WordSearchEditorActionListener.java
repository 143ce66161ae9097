/*
 * Editor-action handler for the dictionary's word search field. On Done, Go, Search or an Enter
 * key event with non-blank text, it searches for the trimmed text and records SEARCH as the
 * history entry source. It then calls discard with 1 and false and clears the field's focus.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class WordSearchEditorActionListener implements TextView.OnEditorActionListener {

    final Words2UXDictionaryActivity activity;

    WordSearchEditorActionListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_SEARCH
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Whitespace-only text returns false, so the editor keeps its default handling of
                // the action.
                if (v.getText() != null
                        && v.getText().toString().trim().length() > 0) {
                    activity.wordPresenter.searchWithWord(String.valueOf(v.getText()
                            .toString().trim()));
                    // The entry source is set before discard runs.
                    activity.entrySource = Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource.SEARCH;
                    activity.discard(1, false);
                    // Unlike SearchInputEditorActionListener, this handler does not dismiss the
                    // search view.
                    activity.searchField.clearFocus();
                    return true;
                }
            }
        return false;
    }
}

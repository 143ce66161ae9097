/*
 * Keeps the owner's example-sentence field within a character limit read from an integer resource.
 * It checks after every change and cuts the text back whenever the limit is exceeded.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.meldelix.wwf2.free.R;

class LengthLimitTextWatcher implements TextWatcher {
    final EntrySubmitSuggestedWord owner;

    LengthLimitTextWatcher(@NonNull EntrySubmitSuggestedWord view) {
        owner = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {
        // Read from resources on every change rather than cached.
        final int maxTextLength = owner.getResources().getInteger(R.integer.entry_submit_word_example_textbox_max_chars);

        // Checks the field's current text, not s. With a limit of 100, a 101-character text is
        // replaced by s.subSequence(0, 99), its first 99 characters. That setText call fires this
        // watcher again, but the shorter text then passes the check.
        if (owner.mWordSentenceEditField.getText().length() > maxTextLength) {
            owner.mWordSentenceEditField.setText(s.subSequence(0, maxTextLength - 1));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}

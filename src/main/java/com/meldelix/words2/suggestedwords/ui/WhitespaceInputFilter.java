package com.meldelix.words2.suggestedwords.ui;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.NonNull;

/**
 * Input filter for the sentence field. It strips whitespace other than space characters, so typed
 * or pasted tabs and line breaks never reach the text.
 */
class WhitespaceInputFilter implements InputFilter {
    final EntrySubmitSuggestedWord owner;

    WhitespaceInputFilter(@NonNull EntrySubmitSuggestedWord view) {
        owner = view;
    }

    @Override
    public CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend) {
        StringBuilder whitespaceFiltered = new StringBuilder();

        // Drop whitespace that is not a space character (tabs, line breaks and other control whitespace)
        for (int i = start; i < end; i++) {
            Character whitespaceCheck = source.charAt(i); // get input character
            // Space separators such as ' ' and the no-break space are kept. Other whitespace such
            // as '\n' and '\t' fails both tests and is dropped.
            if (Character.isSpaceChar(whitespaceCheck) || !Character.isWhitespace(whitespaceCheck)) {
                whitespaceFiltered.append(whitespaceCheck); // keep space characters and non-whitespace characters
            }
        }

        // Example: source "a\tb" filters to "ab". Since 2 < 3, the plain String replaces the
        // input, and any spans in source are lost.
        if (whitespaceFiltered.length() < end - start) {
            // If filtered length of the source differs from the original, return the filtered `CharSequence`
            return whitespaceFiltered.toString();
        }

        // If nothing changed, return null to keep the original `CharSequence`
        return null;
    }
}

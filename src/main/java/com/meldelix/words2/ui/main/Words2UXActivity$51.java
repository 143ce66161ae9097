/*
 * Starts a word search from the search field when the user submits non-blank text. The search
 * fragment gets the trimmed text, the pager jumps to page 2, the tabs are swapped and the search
 * bar closes.
 */
package com.meldelix.words2.ui.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class Words2UXActivity$51 implements TextView.OnEditorActionListener {
    final Words2UXActivity activity;

    Words2UXActivity$51(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Accepts search, done or go actions, or an Enter key event; text that is only spaces is
        // rejected, while "  cat " becomes "cat".
        if ((i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_GO || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && textView.getText() != null && String.valueOf(textView.getText()).trim().length() > 0) {
            this.activity.searchFragment.searchWithWord(String.valueOf(String.valueOf(textView.getText()).trim()));
            this.activity.viewPager.setCurrentItem(2, false);
            // The tabs are swapped after the page change, the reverse of the click listener that
            // also opens page 2.
            Words2UXActivity.swapTabs(this.activity, this.activity.leftTab, this.activity.rightTab);
            this.activity.searchEditText.clearFocus();
            this.activity.hideSearchBar();
            // Returning true consumes the action, so the editor's default handling does not also
            // run.
            return true;
        }
        // Unhandled actions and blank text are left to the default handling.
        return false;
    }
}

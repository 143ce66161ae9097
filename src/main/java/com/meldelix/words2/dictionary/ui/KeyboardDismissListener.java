/*
 * Handles the EditText_Museo keyboard-dismiss callback by clearing focus from the activity's
 * search field, so the field stops holding input focus.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.common.widget.EditText_Museo;

class KeyboardDismissListener implements EditText_Museo.OnKeyboardDismissListener {

    final Words2UXDictionaryActivity activity;

    KeyboardDismissListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.searchField.clearFocus();
    }
}

/*
 * The constructor registers the watcher and sets the button from the field's current text, so the
 * button is right before any typing. After that, every edit re-evaluates it.
 */
package com.meldelix.words.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

// Pairs a login field with the button that submits it: the button is enabled only while the
// field holds text. It watches the field from its creation until removed from it.
public class FieldWatcher implements TextWatcher {

    private final Button button;

    public FieldWatcher(UserLoginViewPhone view, EditText field, Button button) {
        this.button = button;
        field.addTextChangedListener(this);
        button.setEnabled(field.getText().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks the whole text after the edit, so pasting or clearing works the same as typing;
        // deleting the last character disables the button.
        button.setEnabled(s.length() > 0);
    }
}

package com.meldelix.words.ui.settings;

import com.meldelix.words.R;

// The state of an account settings input field, with the background it shows.
public enum FieldState {
    Unmodified(R.drawable.settings_field_unmodified),
    Valid(R.drawable.settings_field_valid),
    Invalid(R.drawable.settings_field_invalid);

    private final int drawableId;

    FieldState(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}

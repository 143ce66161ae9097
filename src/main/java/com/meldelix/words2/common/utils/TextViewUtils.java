/*
 * Holds text view helpers; currently only a TextWatcher with empty callbacks.
 */
package com.meldelix.words2.common.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Helpers for text views.
 */
public class TextViewUtils {

    /**
     * A TextWatcher whose callbacks do nothing, so a listener overrides only the ones it needs.
     */
    public static class SimpleTextWatcher implements TextWatcher {
        /**
         * All three callbacks are empty, so a subclass overrides only the callbacks it needs and
         * the others do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}

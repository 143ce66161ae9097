/*
 * A KeyboardView that builds its keys from the word_check_keyboard XML in both of its
 * constructors; it draws the keys itself, and the key codes go to whichever listener is set, which
 * WordsWordCheckView sets to itself.
 */
package com.meldelix.words.ui.boardgame;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.meldelix.words.R;

public class WordsWordCheckKeyboard extends KeyboardView {
    private Keyboard keyboard;

    public WordsWordCheckKeyboard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initKeyboard();
    }

    public WordsWordCheckKeyboard(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.initKeyboard();
    }

    private void initKeyboard() {
        this.keyboard = new Keyboard(this.getContext(), R.xml.word_check_keyboard);
        this.setKeyboard(this.keyboard);
    }

}

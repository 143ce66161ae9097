/*
 * Holds static word checks only. The empty check short-circuits, so GameLogicCallbacks is never
 * called with a null or empty word.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.text.TextUtils;

import com.meldelix.words2.jni.GameLogicCallbacks;

/**
 * Word checks of the full-screen dictionary.
 */
public class W3DictionaryUtils {

    /**
     * Whether the game's word list accepts the word. An empty or null word is never valid.
     */
    public static boolean isValidWord(String word) {
        return !TextUtils.isEmpty(word) && GameLogicCallbacks.isValidWord(word);
    }
}

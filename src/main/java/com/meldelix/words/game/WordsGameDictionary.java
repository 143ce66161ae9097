/*
 * Takes an Android Context in init and then checks whether strings are words.
 */
package com.meldelix.words.game;

import android.content.Context;

public interface WordsGameDictionary {
    public void init(Context context);
    public boolean isValidWord(String word);
}

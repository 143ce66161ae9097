/*
 * One lazily created instance holds both flags in memory only, so they start false on each launch
 * and reset when the process ends.
 */
package com.meldelix.words.ui.settings;

// The admin screen's switches for this run of the app: find all words, and play without the
// dictionary check.
public class AdminSettings {

    private static AdminSettings instance;

    private boolean findAllWords;
    private boolean dictionaryDisabled;

    /**
     * Synchronized so that two threads calling at first use cannot create two instances; the flag
     * accessors are not synchronized.
     */
    public static synchronized AdminSettings getInstance() {
        if (instance == null) {
            instance = new AdminSettings();
        }
        return instance;
    }

    public boolean isFindAllWords() {
        return findAllWords;
    }

    public void setFindAllWords(boolean findAllWords) {
        this.findAllWords = findAllWords;
    }

    public boolean isDictionaryDisabled() {
        return dictionaryDisabled;
    }

    public void setDictionaryDisabled(boolean dictionaryDisabled) {
        this.dictionaryDisabled = dictionaryDisabled;
    }
}

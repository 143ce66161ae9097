/*
 * Immutable value holding one day's word of the day. The constructor takes the day key, the word
 * and the announcement in that order, and the getters return them unchanged. Nothing here checks
 * for the "0" no-word case.
 */
package com.meldelix.words2.wordoftheday.domain;

/**
 * One day's word of the day: the day key it was listed under (yyyyMMdd), the word, and the message
 * that announces it. A word of "0" means the day has no word.
 */
public class WordOfTheDay {

    private final String wordOfTheDayId;
    private final String word;
    private final String message;

    public WordOfTheDay(String wordOfTheDayId, String word, String message) {
        this.wordOfTheDayId = wordOfTheDayId;
        this.word = word;
        this.message = message;
    }

    public String getWordOfTheDayId() {
        return wordOfTheDayId;
    }

    public String getWord() {
        return word;
    }

    /**
     * The announcement shown in the word of the day notification.
     */
    public String getMessage() {
        return message;
    }
}

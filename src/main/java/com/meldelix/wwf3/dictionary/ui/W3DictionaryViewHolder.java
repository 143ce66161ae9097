/*
 * Holds only the nested Presenter contract. Through it the card reads the word, definition, word
 * history and top-score data, and it receives the card by setDictionaryDataCard.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;

/**
 * The full-screen dictionary's card. W3DictionaryPresenter implements its presenter contract.
 */
public class W3DictionaryViewHolder {

    /**
     * The contract the dictionary card calls into.
     */
    public interface Presenter {
        void setWordHistory(String wordHistory);
        String getWordHistory();
        void setDictionaryDataCard(DictionaryDataCard dictionaryDataCard);
        boolean hasWordsPlayed();
        boolean hasDefinition();
        String getWord();
        /**
         * The top-score getters together describe one entry: a user id, a name and a score.
         */
        long getTopScoreUserID();
        String getTopScoreUserName();
        int getTopScore();
        Context getContext();
    }
}

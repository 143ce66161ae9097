/*
 * Plain holder for one played word in the history list: the word, the user credited with it, its
 * score and whether it was listed last in its turn.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.user.data.User;

public class WordHistoryEntry {
    private int score;
    private User user;
    private String word;
    private boolean isLastWord;

    public User getUser() { return this.user; }

    public String getUserName() {
        // Returns null instead of throwing when no user is set.
        return user == null ? null : user.getDisplayName();
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void addWord(String w) {
        this.word = w;
    }

    public String getWord() { return this.word; }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return this.score;
    }

    public boolean isLastWord() {
        return isLastWord;
    }

    public void setIsLastWord(boolean isLastWord) {
        this.isLastWord = isLastWord;
    }
}

package com.meldelix.words2.chat.ui;

/**
 * What the chat activity asks of its chat fragment.
 */
public interface ChatFragmentView {

    void setListener(ChatFragmentListener listener);

    /**
     * Shows the chat of the given game with the given opponent.
     */
    void setupGame(long gameId, long opponentId);

    boolean closeKeyboard();
}

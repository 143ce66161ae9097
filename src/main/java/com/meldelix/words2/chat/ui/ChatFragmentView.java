/*
 * Declares the calls the chat activity makes on its chat fragment: giving it a listener, choosing
 * the game and opponent, closing the keyboard, refreshing stickers, header and banner text size,
 * and reloading the game. updateGame is the only call that declares checked exceptions, and the
 * caller must catch or pass on all three not-found kinds.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;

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

    void updateStickersKeyboard();

    void setHeaderVisibility(int visibility);

    /**
     * Reloads the current game's chat; forceRebuildList rebuilds the message list even when the
     * game is unchanged.
     */
    void updateGame(boolean forceRebuildList) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException;

    void updateChatBannerTextSize();
}

package com.meldelix.wfframework.appmodel.conversation;

import android.content.Intent;

/**
 * Conversations between users, used for a game's chat when the opponent's chat runs on
 * conversations rather than on game chat messages.
 */
public interface IConversationCenter {

    /**
     * Whether the chat of the game runs on a conversation.
     */
    boolean isGameUsingZConv(long gameId);

    /**
     * Sends a plain text message to a conversation, tagged with the game it was written in.
     */
    void sendMessage(String conversationId, String text, long gameId);

    /**
     * Handles a push notification about a conversation message.
     */
    void handleConversationNotification(Intent intent);
}

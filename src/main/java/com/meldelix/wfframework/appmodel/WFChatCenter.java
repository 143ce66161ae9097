package com.meldelix.wfframework.appmodel;

import android.content.Context;

import com.meldelix.wfframework.datamodel.ChatMessage;

import java.util.List;

/**
 * Per-game chat operations. In the default implementation, getChatMessages also trims stored
 * history to maxChatMessages and marks the returned messages read.
 */
public interface WFChatCenter {
    /**
     * Initialization of a chat center.
     * @param context Context needed.
     */
    public void init(Context context);

    /**
     * Sends an in-game chat message
     * @param message Message to be sent.
     * @param gameId Id of game.
     * @param callback Callback to be fired.
     */
    public void sendChatMessage(String message, long gameId, WFCallback<ChatMessage> callback);

    /**
     * Gets chat messages
     * @param gameId Id of game to get chat messages from.
     * @param maxChatMessages Maximum number of chat messages to get.
     * @return List of chat messages.
     */
    public List<ChatMessage> getChatMessages(long gameId, int maxChatMessages);

    /**
     * Marks a chat message as read.
     * @param chatMessage Chat message.
     */
    public void markChatMessageRead(ChatMessage chatMessage);
}

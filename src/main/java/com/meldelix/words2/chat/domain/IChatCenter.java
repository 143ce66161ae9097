/*
 * Contract for a game's chat store: reading recent messages, sending through a callback on a
 * chosen thread, and keeping read and deleted marks. Callers such as the chat presenter combine
 * getChatMessages with getDeletedMessageIDsForGame and filter the deleted ids out themselves.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.List;

/**
 * The chat of a game: its messages, sending, read and deleted marks.
 */
public interface IChatCenter {

    List<ChatMessage> getChatMessages(long gameId, int countMaximum) throws GameNotFoundException, UserNotFoundException;

    List<ChatMessage> getChatMessages(long gameId, int countMaximum, boolean codeNot0Only)
            throws GameNotFoundException, UserNotFoundException;

    /**
     * Sending is asynchronous: the result or the error arrives on the callback, on the thread the
     * ThreadMode picks, while the declared exceptions cover a game or user that is missing before
     * the send starts.
     */
    void sendChatMessage(String message, long gameId, AppModelCallback<ChatMessage> callback, ThreadMode threadMode)
            throws GameNotFoundException, UserNotFoundException;

    /**
     * The presenter calls this only when the user can see the screen and the device is online.
     */
    void markChatMessagesRead(long gameId)
            throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException, IllegalArgumentException;

    void markChatMessageRead(ChatMessage chatMessage) throws ChatMessageNotFoundException;

    void markChatMessagesRead(List<ChatMessage> unreadMessages);

    List<Long> getDeletedMessageIDsForGame(long gameId);

    void markChatMessageDeleted(long gameId, long messageId);

    void deleteAllMessages(long gameId);

    int getNumberOfUnreadChatMessages(long gameId);

    List<ChatMessage> findByGameId(long gameId);
}

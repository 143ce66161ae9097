/*
 * Single entry point for chat data. Sending a message and marking one read go to ChatProvider with
 * the caller's callback. Lookups, counts, local read marking and deletion go to the chat message
 * table storage. The storage is taken from LocalStorage once in the constructor and reused for the
 * life of this singleton.
 */
package com.meldelix.words2.chat.data;

import android.util.Log;

import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatRepository {

    private ChatProvider chatProvider;
    private ChatMessageDatabaseStorage chatMessageStorage;

    @Inject
    public ChatRepository(ChatProvider chatProvider,
                          LocalStorage localStorage) {
        this.chatProvider = chatProvider;
        this.chatMessageStorage = localStorage.getChatMessageStorage();
    }

    public void sendChatMessage(String message,
                                int code,
                                long gameId,
                                long userId,
                                final IRemoteServiceCallback<ChatMessage> callback) {
        this.chatProvider.sendChat(message, code, gameId, userId, callback);
    }

    /**
     * Goes only to the provider; the local code column is updated through the markChatMessages
     * methods instead.
     */
    public void setChatMessageRead(long messageId,
                                   long gameId,
                                   final IRemoteServiceCallback<Void> callback) {
        this.chatProvider.setChatMessageRead(messageId, gameId, callback);
    }

    public void deleteChatsFromGames(List<Long> gameIds) {
        this.chatMessageStorage.deleteChatsFromGames(gameIds);
    }

    public List<ChatMessage> getAllUnreadChatMessages() {
        return this.chatMessageStorage.getAllUnreadChatMessages();
    }

    public void markChatMessagesFromUserAsRead(long userId) {
        this.chatMessageStorage.markChatMessagesFromUserAsRead(userId);
    }

    public int getNumberOfUnreadChatMessages(long gameId) {
        return this.chatMessageStorage.getNumberOfUnreadChatMessages(gameId);
    }

    /**
     * Expects local primary keys, not server message ids.
     */
    public void markChatMessagesRead(List<Integer> messagePks) {
        this.chatMessageStorage.markChatMessagesRead(messagePks);
    }

    public List<ChatMessage> findByGameId(long gameId) {
        return this.chatMessageStorage.findByGameId(gameId);
    }

    /**
     * Returns false instead of throwing when the insert or the read marking fails, and logs a
     * warning. True means both steps finished.
     */
    public boolean createChatMessage(ChatMessage chatMessage, boolean markAsRead) {
        try {
            this.chatMessageStorage.create(chatMessage, markAsRead);

            return true;
        } catch (Exception e) {
            Log.w(ChatRepository.class.getSimpleName(), "Could not create chat message", e);
        }

        return false;
    }
}

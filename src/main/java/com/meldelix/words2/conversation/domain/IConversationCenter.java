package com.meldelix.words2.conversation.domain;

import java.util.List;

import rx.Observable;

/**
 * Conversation fetching, syncing, muting and unread counts.
 */
public interface IConversationCenter {

    void joinConversation(long tableId);

    void markConversationMessageRead(final String cid, int mid);

    /**
     * ConversationNotificationManager passes the first message ID to fetch as the second argument.
     * It passes 0 when nothing is cached.
     */
    void fetchConversation(final String conversationId, int tableId);

    void fetchConversations(final List<String> conversationIds, int localCount, int fetchSize, final int currentZTrackTableId);

    void syncConversations();

    void fetchConversation(String conversationId, int localMessageCount, int fetchSize, int currentZTrackTableId);

    void fetchSubscribedConversations();

    Observable<List<Long>> muteUser(final long uid);

    boolean isUserMuted(final long uid);

    Observable<List<Long>> unmuteUser(final long toUnmuteId);

    int getUnreadCount(final String cid);

    /** Whether chats may run on conversations at all. */
    boolean isAvailable();

    void setAvailableViaAdminPreferences(boolean available);

    /** Whether the chat of the game runs on a conversation rather than on game chat messages. */
    boolean isGameUsingZConv(long gameId);
}

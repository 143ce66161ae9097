/*
 * Declares the conversation service calls as RxJava observables. ConversationRepository reaches a
 * ZConversationProvider through this interface and adds local storage writes to each result.
 */
package com.meldelix.words2.conversation.data;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The conversation service calls.
 */
public interface ConversationProvider {

    Observable<Conversation> joinConversation(long opponentMeldelixId);

    /**
     * begin, end and limit select a message range; the repository passes -1 for each to leave a
     * bound unset, and null for attrs.
     */
    Observable<Map<String, Conversation>> getConversations(List<String> conversationIds, int begin, int end,
                                                          int limit, List<String> attrs);

    Observable<List<SubscribedConversationInfo>> getSubscribedConversations(int paginationToken);

    Observable<Conversation> markConversationMessageRead(String conversationId, int messageId);

    /**
     * The mute calls answer with lists of user ids, which the repository turns into conversation
     * ids to mark as muted or unmuted.
     */
    Observable<List<Long>> muteUser(long userId);

    Observable<List<Long>> unmuteUser(long userId);

    Observable<List<Long>> getMutedUsers();

    /**
     * Posts a message to a conversation. payload is the message JSON (text plus a meta object);
     * lastMessageId is the newest message id the client holds, so the answer carries the messages
     * after it, the new one included.
     */
    Observable<Conversation> sendMessage(String conversationId, String payload, int lastMessageId);
}

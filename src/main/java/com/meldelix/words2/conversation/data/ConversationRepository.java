/*
 * Wraps each service call in a doOnNext that writes the result to local storage, so a subscriber
 * sees each value only after it is stored. Nothing is written until someone subscribes. Unread
 * counts, cached message ids and single conversations are read straight from local storage without
 * calling the service. storeConversation writes a conversation before its messages, and setMuted
 * turns user ids into conversation ids before updating the mute flag.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Completable;
import rx.Observable;

/**
 * Conversations and their messages: fetched through the conversation service and kept in local
 * storage, which answers the unread counts, the muted state and the last cached message ids.
 */
@Singleton
public class ConversationRepository {

    private final ILocalStorage localStorage;
    private final ConversationProvider conversationProvider;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public ConversationRepository(ILocalStorage localStorage, ZConversationProvider conversationProvider,
                                  ExceptionLogger exceptionLogger) {
        this.localStorage = localStorage;
        this.conversationProvider = conversationProvider;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Stores which chat the user with this id uses (a User.ChatFeatureStates value).
     */
    public void updateUserChatFeatureState(long userId, int chatFeatureState) {
        localStorage.getUserStorage().updateUserChatFeatureState(userId, chatFeatureState);
    }

    /**
     * Fetches every locally known conversation again and stores what comes back. With no stored
     * conversation there is nothing to fetch.
     */
    public Completable syncConversations() {
        List<String> conversationIds = localStorage.getAllConversationIds();
        if (conversationIds.isEmpty()) {
            return Completable.complete();
        }
        // toCompletable drops the emitted map and keeps only completion or error; the storing
        // happens in getConversations' doOnNext.
        return getConversations(conversationIds, -1, -1, -1).toCompletable();
    }

    public Observable<List<SubscribedConversationInfo>> getSubscribedConversations() {
        // Always asks for the first page, with pagination token 0.
        return conversationProvider.getSubscribedConversations(0);
    }

    public Observable<Conversation> joinConversation(long opponentMeldelixId) {
        return conversationProvider.joinConversation(opponentMeldelixId)
                .doOnNext(conversation -> storeConversation(conversation));
    }

    public Observable<Conversation> markConversationMessageRead(String conversationId, int messageId) {
        // A null answer sets the stored unread count to 0, which counts the conversation as fully
        // read.
        return conversationProvider.markConversationMessageRead(conversationId, messageId)
                .doOnNext(conversation -> localStorage.getConversationStorage()
                        .updateUnreadCount(conversationId, conversation != null ? conversation.getUnreadCount() : 0));
    }

    /**
     * Fetches the given message range of the conversations; -1 leaves a bound unset.
     */
    public Observable<Map<String, Conversation>> getConversations(List<String> conversationIds, int begin, int end,
                                                                 int limit) {
        return conversationProvider.getConversations(conversationIds, begin, end, limit, null)
                .doOnNext(conversations -> {
                    // Every conversation in the answer is stored along with its messages; the
                    // map's keys are not used.
                    for (Conversation conversation : conversations.values()) {
                        storeConversation(conversation);
                    }
                });
    }

    /**
     * The stored unread count, 0 for an unknown conversation.
     */
    public int getUnreadCount(String conversationId) {
        Conversation conversation = localStorage.getConversation(conversationId);
        return conversation != null ? conversation.getUnreadCount() : 0;
    }

    /**
     * Stores a message that came in live and counts it as unread in its conversation.
     */
    public void handleNewMessageFromZoom(Message message) {
        // The message is stored even when its conversation is unknown; only the unread count
        // update needs a stored conversation.
        localStorage.createMessage(message);
        Conversation conversation = localStorage.getConversation(message.getConversationId());
        if (conversation != null) {
            // For example, a stored count of 2 becomes 3.
            localStorage.getConversationStorage()
                    .updateUnreadCount(message.getConversationId(), conversation.getUnreadCount() + 1);
        }
    }

    /**
     * The newest stored message id of a conversation, or -1 when none is stored.
     */
    public int getLastCachedMessageID(String conversationId) {
        return localStorage.getConversationMessageStorage().getLastCachedMessageID(conversationId);
    }

    /**
     * The oldest stored message id of a conversation, or -1 when none is stored.
     */
    public int getFirstCachedMessageID(String conversationId) {
        return localStorage.getConversationMessageStorage().getFirstCachedMessageID(conversationId);
    }

    /** The stored messages of a conversation, oldest first. */
    public List<Message> getMessages(String conversationId) {
        List<Message> messages = localStorage.getMessages(conversationId);
        // A null from storage becomes an empty list, so callers never receive null.
        return messages != null ? messages : new ArrayList<>();
    }

    /**
     * Sends the message payload and stores the conversation that comes back (it carries the new
     * message and any sent since the newest one cached).
     */
    public Observable<Conversation> sendMessage(String conversationId, String payload) {
        // The last cached id is read when sendMessage is called, not when the observable is
        // subscribed.
        return conversationProvider.sendMessage(conversationId, payload, getLastCachedMessageID(conversationId))
                .doOnNext(conversation -> storeConversation(conversation));
    }

    public Conversation getConversation(String conversationId) {
        return localStorage.getConversation(conversationId);
    }

    public Observable<List<Long>> muteUser(long meldelixAccountId) {
        // The id list the service returns, not the id passed in, decides which conversations are
        // marked.
        return conversationProvider.muteUser(meldelixAccountId)
                .doOnNext(mutedIds -> setMuted(mutedIds, true));
    }

    public Observable<List<Long>> unmuteUser(long meldelixAccountId) {
        return conversationProvider.unmuteUser(meldelixAccountId)
                .doOnNext(unmutedIds -> setMuted(unmutedIds, false));
    }

    /**
     * Fetches the users the current user has muted and marks their conversations muted.
     */
    public Observable<List<Long>> getMutedUsers() {
        return conversationProvider.getMutedUsers()
                .doOnNext(mutedIds -> setMuted(mutedIds, true));
    }

    /**
     * The conversation row is written first, then its messages.
     */
    private void storeConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        localStorage.createConversation(conversation);
        // Null entries are skipped, and a conversation with no attached messages writes only its
        // row.
        for (Message message : conversation.getMessages()) {
            if (message != null) {
                localStorage.createMessage(message);
            }
        }
    }

    /**
     * Marks the conversations with the given users as muted or not. A user whose conversation id
     * cannot be made is reported and skipped.
     */
    private void setMuted(List<Long> meldelixAccountIds, boolean isMuted) {
        // A null list changes nothing, but an empty one still calls updateMutedState with no ids.
        if (meldelixAccountIds == null) {
            return;
        }
        List<String> conversationIds = new ArrayList<>();
        for (Long meldelixAccountId : meldelixAccountIds) {
            // A user whose id fails is skipped and does not stop the rest.
            try {
                conversationIds.add(ConversationUtils.generateConversationIdFromMeldelixID(meldelixAccountId));
            } catch (UserNotFoundException exception) {
                exceptionLogger.caughtException(exception);
            }
        }
        localStorage.getConversationStorage().updateMutedState(conversationIds, isMuted);
    }
}

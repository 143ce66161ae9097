/*
 * Holds a conversation record whose scalar fields are final and set once by one of two
 * constructors. Its message list stays open: attachMessages appends to it, and getMessages returns
 * that same list. ConversationRepository stores the conversation row before the messages attached
 * to it.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.base.localstorage.ModelObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: its id, the Meldelix id of the user who created it, its creation and last
 * modification times in milliseconds, the current user's unread count and whether the opponent is
 * muted. Conversations have no numeric server id; they are matched by conversation id.
 */
public class Conversation extends ModelObject {

    private final String conversationId;
    private final long creatorMeldelixId;
    private final long createdAt;
    private final long modifiedAt;
    private final int unreadCount;
    private final boolean isMuted;
    private final List<Message> messages = new ArrayList<Message>();

    /**
     * Used for a conversation that is not yet stored: no primary key reaches ModelObject, and the
     * mute flag starts false.
     */
    public Conversation(String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt,
                        int unreadCount) {
        this.conversationId = conversationId;
        this.creatorMeldelixId = creatorMeldelixId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.unreadCount = unreadCount;
        this.isMuted = false;
    }

    /**
     * As read back from the database.
     */
    public Conversation(int primaryKey, String conversationId, long creatorMeldelixId, long createdAt,
                        long modifiedAt, int unreadCount, boolean isMuted) {
        // The database row key goes to ModelObject, while the mute flag is taken from the row.
        super(primaryKey);
        this.conversationId = conversationId;
        this.creatorMeldelixId = creatorMeldelixId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.unreadCount = unreadCount;
        this.isMuted = isMuted;
    }

    /**
     * Adds the given messages to the ones this conversation holds; null adds nothing.
     */
    public void attachMessages(List<Message> newMessages) {
        // Duplicates are kept, so attaching the same list twice holds each of its messages twice.
        if (newMessages != null) {
            messages.addAll(newMessages);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds to it changes this
     * conversation.
     */
    public List<Message> getMessages() {
        return messages;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getCreatorMeldelixId() {
        return creatorMeldelixId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public long serverId() {
        // Every conversation returns 0, so serverId cannot tell two conversations apart; lookups
        // use getConversationId instead.
        return 0;
    }
}

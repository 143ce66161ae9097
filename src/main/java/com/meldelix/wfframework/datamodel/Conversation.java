/*
 * A value object for one conversation whose fields are fixed at construction, plus a growable list
 * of messages that are attached afterwards.
 */
package com.meldelix.wfframework.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: its id, the Meldelix id of the user who created it, its creation and last
 * modification times in milliseconds, and the current user's unread count. Conversations have
 * no numeric server id, so getServerId gives 0; they are matched by conversation id.
 */
public class Conversation extends WFModelObject {

    private final String conversationId;
    private final long creatorMeldelixId;
    private final long createdAt;
    private final long modifiedAt;
    private final int unreadCount;
    /**
     * Starts empty in both constructors, and only attachMessages fills it.
     */
    private final List<Message> messages = new ArrayList<Message>();

    public Conversation(String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount) {
        this.conversationId = conversationId;
        this.creatorMeldelixId = creatorMeldelixId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.unreadCount = unreadCount;
    }

    /**
     * As read back from the database.
     */
    public Conversation(int primaryKey, String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount) {
        super(primaryKey);
        this.conversationId = conversationId;
        this.creatorMeldelixId = creatorMeldelixId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.unreadCount = unreadCount;
    }

    /**
     * Adds the given messages to the ones this conversation holds.
     */
    public void attachMessages(List<Message> newMessages) {
        // A null list is ignored. Messages are appended without a duplicate check, so attaching
        // the same list twice doubles them.
        if (newMessages != null) {
            messages.addAll(newMessages);
        }
    }

    public List<Message> getMessages() {
        // Returns the live list, so changes made by callers alter this conversation's messages.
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

    @Override
    public long getServerId() {
        return 0;
    }
}

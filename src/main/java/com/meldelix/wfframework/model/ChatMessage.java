/*
 * Adapts the framework's chat message by copying its values into a new instance of the same type.
 * It then adds getters that forward to the inherited ones under the older screen's names.
 */
package com.meldelix.wfframework.model;

import java.util.Date;

/**
 * A chat message as the older chat screen reads it: the framework's chat message record
 * (datamodel.ChatMessage) under the names that screen uses.
 */
public class ChatMessage extends com.meldelix.wfframework.datamodel.ChatMessage {

    public ChatMessage(com.meldelix.wfframework.datamodel.ChatMessage message) {
        super(message.getPrimaryKey(), message.getChatMessageId(), message.getMessage(), message.getUserId(),
                message.getCreatedAt(), message.getCode(), message.getGameId());
    }

    public Date getDate() {
        return getCreatedAt();
    }

    public String getText() {
        return getMessage();
    }

    /**
     * The message's id on the device (its primary key), which marking it read takes.
     */
    public int getChatId() {
        return getPrimaryKey();
    }

    /**
     * When the player read it: 0 while unread (code 0). The device keeps only whether a message
     * was read, not when, so a read message answers the time it was written.
     */
    public long getReadTime() {
        // For example, code 0 gives 0, and any other code with a creation time of 1000 ms gives
        // 1000. A missing date also gives 0, which keeps getTime from being called on null.
        return getCode() == 0 || getCreatedAt() == null ? 0L : getCreatedAt().getTime();
    }
}

/*
 * Holds one chat message as stored locally: server id, text, sender, game, time and a status code,
 * on top of the local key kept by ModelObject. The storage class builds it from database rows and
 * writes its fields back, treating code 0 as unread and 1 as read.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.base.localstorage.ModelObject;

import java.util.Date;

public class ChatMessage extends ModelObject {

    private long chatMessageId;
    private String message;
    private Date createdAt;
    private int code;
    private long userId;
    private long gameId;

    /**
     * For messages not yet stored, so no local id is passed to the base class.
     */
    public ChatMessage(long chatMessageId, String message, long userId, Date createdAt, int code, long gameId) {
        this.chatMessageId = chatMessageId;
        this.message = message;
        this.userId = userId;
        this.createdAt = createdAt;
        this.code = code;
        this.gameId = gameId;
    }

    /**
     * Used when loading from the database, where localId is the row's pk column.
     */
    public ChatMessage(int localId, long chatMessageId, String message, long userId, Date createdAt, int code, long gameId) {
        super(localId);
        this.chatMessageId = chatMessageId;
        this.message = message;

        this.userId = userId;
        this.createdAt = createdAt;
        this.code = code;
        this.gameId = gameId;
    }

    public long getChatMessageId() {
        return this.chatMessageId;
    }

    public String getMessage() {
        return this.message;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public int getCode() {
        return this.code;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getGameId() {
        return this.gameId;
    }

    /**
     * Gives the base class the server-side id, matching the chat_message_id column that the
     * storage uses as its server key.
     */
    @Override
    public long serverId() {
        return this.chatMessageId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    /**
     * Multi-line dump for logs with one field per line, including the local primary key.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("CHAT MESSAGE").append("\n");
        str.append("PK = ").append(this.getPrimaryKey()).append("\n");
        str.append("ID = ").append(this.chatMessageId).append("\n");
        str.append("Created At = ").append(this.createdAt).append("\n");
        str.append("Message = ").append(this.message).append("\n");
        str.append("Code = ").append(this.code).append("\n");
        str.append("User Id = ").append(this.userId).append("\n");
        str.append("Game Id = ").append(this.gameId).append("\n");

        return str.toString();
    }
}

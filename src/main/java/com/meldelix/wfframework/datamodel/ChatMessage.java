/*
 * A plain holder for one game chat message, with getters, two setters and a multi-line toString
 * for logs. The two constructors differ only in whether the local primary key is known.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Date;

/**
 * One chat message of a game. chatMessageId is the server id, returned by getServerId. It is
 * separate from the local primary key held by WFModelObject.
 */
public class ChatMessage extends WFModelObject {

    /**
     * The server id. Sync code compares it with the last-read ids and uses it to advance the chat
     * checkpoint.
     */
    private long chatMessageId;
    private String message;
    private Date createdAt;
    /**
     * Mutable, so the read state can change after the message is built.
     */
    private int code;
    private long userId;
    /**
     * Can be changed through setGameId, unlike the server id and the text.
     */
    private long gameId;

    /**
     * For messages not yet stored locally. The other constructor takes the pk read back from the
     * database.
     */
    public ChatMessage(long chatMessageId, String message, long userId, Date createdAt, int code, long gameId) {
        // Leaves the primary key to WFModelObject's no-argument constructor.
        this.chatMessageId = chatMessageId;
        this.message = message;
        this.userId = userId;
        this.createdAt = createdAt;
        this.code = code;
        this.gameId = gameId;
    }

    public ChatMessage(int primaryKey, long chatMessageId, String message, long userId, Date createdAt, int code, long gameId) {
        super(primaryKey);
        this.chatMessageId = chatMessageId;
        this.message = message;
        this.userId = userId;
        this.createdAt = createdAt;
        this.code = code;
        this.gameId = gameId;
    }

    public long getChatMessageId() {
        return chatMessageId;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * ChatMessageDatabaseStorage treats code 0 as unread and 1 as read.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getUserId() {
        return userId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public long getServerId() {
        return chatMessageId;
    }

    @Override
    public String toString() {
        // Prints the local PK and the server ID on separate lines, which helps tell the two apart
        // in logs.
        StringBuilder str = new StringBuilder();
        str.append("CHAT MESSAGE").append("\n");
        str.append("PK = ").append(getPrimaryKey()).append("\n");
        str.append("ID = ").append(chatMessageId).append("\n");
        str.append("Created At = ").append(createdAt).append("\n");
        str.append("Message = ").append(message).append("\n");
        str.append("Code = ").append(code).append("\n");
        str.append("User Id = ").append(userId).append("\n");
        str.append("Game Id = ").append(gameId).append("\n");
        return str.toString();
    }
}

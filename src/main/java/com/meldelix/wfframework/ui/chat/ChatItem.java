/*
 * The type is fixed at construction. A date item leaves text null, and a text item leaves date
 * null.
 */
package com.meldelix.wfframework.ui.chat;

import java.util.Date;

/**
 * One row of the chat list that ChatFragment builds: a date header (its date) or a message (its
 * text; the player's own messages also carry their id on the device and whether they are unread).
 */
class ChatItem {

    private final ChatView.ChatPanelType type;
    private Date date;
    private String text;
    /**
     * Defaults to false and changes only through setUnread.
     */
    private boolean unread;
    /**
     * Defaults to 0 until setChatId is called, so an item whose id was never set reads 0.
     */
    private int chatId;

    ChatItem(ChatView.ChatPanelType type, Date date) {
        this.type = type;
        this.date = date;
    }

    /**
     * Also used for every non-date row. getDate on such an item returns null, so callers must
     * check the type first.
     */
    ChatItem(ChatView.ChatPanelType type, String text) {
        this.type = type;
        this.text = text;
    }

    ChatView.ChatPanelType getType() {
        return type;
    }

    Date getDate() {
        return date;
    }

    String getText() {
        return text;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    int getChatId() {
        return chatId;
    }

    void setChatId(int chatId) {
        this.chatId = chatId;
    }
}

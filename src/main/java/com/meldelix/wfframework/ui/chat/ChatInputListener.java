package com.meldelix.wfframework.ui.chat;

/**
 * Hears the text the player sends from the chat panel's input.
 */
public interface ChatInputListener {
    void onSendMessage(String message);
}

/*
 * Callback interface. onSendMessage gets the typed text; onExitRequested takes no arguments.
 */
package com.meldelix.wfframework.ui.chat;

/**
 * Hears the text the player sends from the chat panel's input.
 */
public interface ChatInputListener {
    void onSendMessage(String message);

    /** The player asks to leave the chat */
    void onExitRequested();
}

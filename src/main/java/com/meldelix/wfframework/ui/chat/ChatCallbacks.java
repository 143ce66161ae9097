/*
 * Callback interface with two argument-less requests to the chat screen's host.
 */
package com.meldelix.wfframework.ui.chat;

/**
 * The host of the chat screen: closes it, or opens the chat's game.
 */
public interface ChatCallbacks {
    void closeChat();

    void openGame();
}

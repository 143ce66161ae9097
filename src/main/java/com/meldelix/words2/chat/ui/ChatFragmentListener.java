/*
 * Both calls pass only ids; the host decides which screen to open for them.
 */
package com.meldelix.words2.chat.ui;

/**
 * Implemented by the activity that hosts a chat fragment; told when the user taps into another
 * screen from the chat.
 */
public interface ChatFragmentListener {

    void onAvatarClicked(long userId, long gameId);

    void onChatGameStampClicked(long gameId);
}

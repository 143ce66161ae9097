/*
 * Both calls return nothing and report success or failure asynchronously, through the callback.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

/**
 * The chat calls of the game server.
 */
public interface ChatProvider {

    void sendChat(String message, int code, long userId, long gameId, IRemoteServiceCallback<ChatMessage> callback);

    void setChatMessageRead(long gameId, long chatMessageId, IRemoteServiceCallback<Void> callback);
}

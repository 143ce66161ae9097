/*
 * Callback contract for chat. Sending gives back the server's ChatMessage, while marking read
 * reports only success or failure.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Sends game chat messages and marks them read on the game server.
 */
public interface ChatProvider {

    void sendChat(String message, int chatState, long userID, long gameID, IRemoteServiceCallback<ChatMessage> callback);

    void setChatMessageRead(long userID, long gameID, IRemoteServiceCallback<Void> callback);
}

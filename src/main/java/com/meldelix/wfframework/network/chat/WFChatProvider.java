/*
 * Sends chat messages and read receipts through WFChatService. Each asynchronous call's outcome
 * reaches the caller's IRemoteServiceCallback through a WFServiceCallback adapter.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

public class WFChatProvider extends WFBaseProvider<WFChatService> implements ChatProvider {

    public WFChatProvider(String gameType, String baseUrl) {
        super(gameType, baseUrl);
    }

    @Override
    protected Class<WFChatService> getServiceClass() {
        return WFChatService.class;
    }

    @Override
    public void sendChat(String message, int chatState, long userID, long gameID, IRemoteServiceCallback<ChatMessage> callback) {
        // Builds the request body as {"chat_message": {message, code, user_id, game_id}}, with
        // chatState sent under the key "code". The inner map is sized for its four entries.
        Map<String, Object> chat = new HashMap<>(4);
        chat.put("message", message);
        chat.put("code", chatState);
        chat.put("user_id", userID);
        chat.put("game_id", gameID);

        Map<String, Object> body = new HashMap<>();
        body.put("chat_message", chat);

        service.sendChatMessage(body).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setChatMessageRead(long userID, long gameID, IRemoteServiceCallback<Void> callback) {
        // The service takes the game id first and the user id second, the reverse of this method's
        // parameter order.
        service.setChatMessageRead(gameID, userID).enqueue(new WFServiceCallback<>(callback));
    }
}

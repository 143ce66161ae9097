/*
 * Connects the older chat screen to the framework. Reads come from WFLocalStorage and are wrapped
 * into model ChatMessage objects. Sends go through the chat center, and the result is converted
 * back for a ServiceCallback. Marking messages read and recounting unread messages are done in
 * local storage, limited to the game center's current game.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.localstorage.WFLocalStorage;
import com.meldelix.wfframework.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The older chat screen's chat service (AppServices.getChatManager()): the chat messages that the
 * framework keeps on the device, sent through its chat center.
 */
public final class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * The game's chat messages on the device, oldest first, read or not (reading them marks none).
     */
    public List<ChatMessage> getChats(long gameId) {
        // A list always comes back. It is empty when local storage is absent or holds no messages
        // for the game.
        List<ChatMessage> chats = new ArrayList<ChatMessage>();
        WFLocalStorage storage = WFFramework.getLocalStorage();
        List<com.meldelix.wfframework.datamodel.ChatMessage> stored = storage == null ? null : storage.findChatMessagesByGameId(gameId);
        if (stored != null) {
            for (com.meldelix.wfframework.datamodel.ChatMessage message : stored) {
                chats.add(new ChatMessage(message));
            }
        }
        return chats;
    }

    /**
     * Sends the text to the game's chat; the callback gets the message the server stored.
     */
    public void sendChat(String text, long gameId, final ServiceCallback<ChatMessage> callback) {
        // callback must not be null. Every failure reaches it as ServiceError.Unknown, and the
        // framework error code is dropped, so only the message tells failures apart.
        WFFramework.getChatCenter().sendChatMessage(text, gameId, new WFCallback<com.meldelix.wfframework.datamodel.ChatMessage>() {
            @Override
            public void onComplete(com.meldelix.wfframework.datamodel.ChatMessage result) {
                callback.onSuccess(new ChatMessage(result));
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                callback.onFailure(ServiceError.Unknown, errorMessage);
            }
        });
    }

    /**
     * Keeps a message the player sent on the device, read, unless it is there already.
     */
    public void addChat(ChatMessage message) {
        WFLocalStorage storage = WFFramework.getLocalStorage();
        // Deduplicates by the server message id, so adding the same message twice stores it once.
        // Unlike getChats, this path needs local storage to exist.
        if (storage.getChatMessage(message.getChatMessageId()) == null) {
            storage.createChatMessage(message, true);
        }
    }

    /**
     * The current game's unread count catches up with its messages on the device (what the chat
     * screen showed as read).
     */
    public void acknowledgeChats(ServiceCallback<ChatMessage> callback) {
        WFGameCenter games = WFFramework.getGameCenter();
        // With no game center or no current game, no count changes.
        if (games != null && games.hasCurrentGame()) {
            // Only the current game's count is recomputed, passed as a one-element set.
            WFFramework.getLocalStorage().updateUnreadMessageCount(Collections.singleton(games.getCurrentGameId()));
        }
    }

    /**
     * Marks the messages of these device ids (ChatMessage.getChatId) read, and recounts the
     * current game's unread messages.
     */
    public void markChatsRead(ServiceCallback<ChatMessage> callback, List<Integer> chatIds) {
        // Messages are marked read first, so the recount that follows already sees them as read.
        WFFramework.getLocalStorage().markChatMessagesRead(chatIds);
        acknowledgeChats(callback);
    }
}

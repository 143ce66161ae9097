/*
 * Declares the chat operations on a game's messages. Reads, sends and the per-game mark take a
 * game id and declare GameNotFoundException and UserNotFoundException. The list overload of
 * markChatMessagesRead and the deletion methods declare no checked exceptions.
 */
package com.meldelix.wfframework.appmodel.chat;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.List;

/**
 * Chat messages of games: reading the stored ones, sending new ones, and marking them read or
 * deleted.
 */
public interface IChatCenter {

    List<ChatMessage> getChatMessages(long pGameId, int pMaxMessages) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

    List<ChatMessage> getChatMessages(long pGameId, int pMaxMessages, boolean pIsRead) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

    /**
     * This is the only member that answers through a callback: the sent ChatMessage arrives in an
     * AppModelCallback instead of as a return value.
     */
    void sendChatMessage(String pMessage, long pGameId, AppModelCallback<ChatMessage> pUIThreadCallback, ThreadMode pThreadMode) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException;

    void markChatMessagesRead(long pGameId) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException, IllegalArgumentException;

    /**
     * Marking one message declares only ChatMessageNotFoundException, unlike the per-game
     * overload, which also declares game, user and argument failures.
     */
    void markChatMessageRead(ChatMessage pChatMessage) throws ChatMessageNotFoundException;

    void markChatMessagesRead(List<ChatMessage> pMessages);

    List<Long> getDeletedMessageIDsForGame(long gameId);

    void markChatMessageDeleted(long gameId, long messageId);

    void deleteAllMessages(long gameId);
}

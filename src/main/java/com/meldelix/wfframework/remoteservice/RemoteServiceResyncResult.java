/*
 * Built with RemoteServiceResult's no-value constructor, so the base value stays null. Callers
 * read the games, moves and chat messages only through the three getters, and success is still
 * decided by the error code alone.
 */
package com.meldelix.wfframework.remoteservice;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;

import java.util.List;

/**
 * The games of a resync, with their moves and chat messages. The lists are stored as given, with
 * no copy or null check.
 */
public class RemoteServiceResyncResult extends RemoteServiceResult {
    private final List<Game> games;
    private final List<Move> moves;
    private final List<ChatMessage> chatMessages;

    public RemoteServiceResyncResult(List<Game> games, List<Move> moves, List<ChatMessage> chatMessages) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
    }

    public List<Game> getGames() {
        return games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }
}

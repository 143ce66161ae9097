/*
 * Holds what one sync hands back: games, moves, chat messages, last-read chat markers, the current
 * user, game types, local notifications and presence. The constructor sets all eight fields at
 * once. Afterwards games, moves, chat messages and the user can be replaced through setters, while
 * the last-read markers, game types, notifications and presence can only be read.
 */
package com.meldelix.wfframework.remoteservice;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.XPromoGameType;

import java.util.List;

public class RemoteServiceSyncResult extends RemoteServiceResult {
    private List<Game> games;
    private List<Move> moves;
    private List<ChatMessage> chatMessages;
    /**
     * Maps a long key to a long value; the getter returns this same array, not a copy, so a
     * caller's changes show in the result.
     */
    private LongSparseArray<Long> lastReadChatMessages;
    private User user;
    private List<XPromoGameType> gameTypes;
    private List<LocalNotification> localNotifications;
    private LongSparseArray<Long> presence;

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public LongSparseArray<Long> getLastReadChatMessages() {
        return lastReadChatMessages;
    }

    public LongSparseArray<Long> getPresence() {
        return presence;
    }
    
    public User getUser() {
        return user;
    }

    /**
     * The user setter is named setCurrentUser while its getter is getUser.
     */
    public void setCurrentUser(User user) {
        this.user = user;
    }

    /**
     * Stores each argument as given, with no null checks or copies, so any field may be null and
     * lists stay shared with the caller.
     */
    public RemoteServiceSyncResult(List<Game> games, List<Move> moves, List<ChatMessage> chatMessages, LongSparseArray<Long> lastReadChatMessages, User user, List<XPromoGameType> gameTypes, List<LocalNotification> localNotifications, LongSparseArray<Long> presence) {
        this.games = games;
        this.moves = moves;
        this.chatMessages = chatMessages;
        this.lastReadChatMessages = lastReadChatMessages;
        this.user = user;
        this.gameTypes = gameTypes;
        this.localNotifications = localNotifications;
        this.presence = presence;
    }
    
    public List<XPromoGameType> getGameTypes() {
        return gameTypes;
    }
    
    public List<LocalNotification> getLocalNotifications() {
        return localNotifications;
    }
}

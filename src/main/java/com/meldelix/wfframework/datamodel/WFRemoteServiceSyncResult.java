/*
 * Bundles the games, moves and chat messages of one sync together with the current user in a
 * mutable holder. The constructor stores all four references as given, and each setter replaces
 * one of them.
 */
package com.meldelix.wfframework.datamodel;

public class WFRemoteServiceSyncResult {
    private java.util.List<WFGame> mGames;
    private java.util.List<WFMove> mMoves;
    private java.util.List<ChatMessage> mChatMessages;
    private WFUser mCurrentUser;

    public WFRemoteServiceSyncResult(java.util.List<WFGame> games,
                                     java.util.List<WFMove> moves,
                                     java.util.List<ChatMessage> chatMessages,
                                     WFUser currentUser) {
        mGames = games;
        mMoves = moves;
        mChatMessages = chatMessages;
        mCurrentUser = currentUser;
    }

    public java.util.List<WFGame> getGames() {
        return mGames;
    }

    public void setGames(java.util.List<WFGame> games) {
        mGames = games;
    }

    public java.util.List<WFMove> getMoves() {
        return mMoves;
    }

    public void setMoves(java.util.List<WFMove> moves) {
        mMoves = moves;
    }

    public java.util.List<ChatMessage> getChatMessages() {
        return mChatMessages;
    }

    public void setChatMessages(java.util.List<ChatMessage> chatMessages) {
        mChatMessages = chatMessages;
    }

    public WFUser getCurrentUser() {
        return mCurrentUser;
    }

    public void setCurrentUser(WFUser currentUser) { mCurrentUser = currentUser; }
}

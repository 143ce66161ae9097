package com.meldelix.wfframework.appmodel;

/**
 * A games list that the game model asks to load one game again: from the local store
 * (refreshGameById) or from the server (reloadGame).
 */
public interface GameListModelListener {
    void refreshGameById(long gameId);

    void reloadGame(long gameId);
}

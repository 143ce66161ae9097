/*
 * Holds the games and moves returned by a resync, with setters so either list can be swapped after
 * construction.
 */
package com.meldelix.words2.base.remoteservice;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;

import java.util.List;

public class RemoteServiceResyncResult {
    private List<Game>       games;
    private List<Move>       moves;

    /**
     * Keeps the passed lists themselves, not copies, and accepts null for either one.
     */
    public RemoteServiceResyncResult(List<Game> games, List<Move> moves) {
        this.games = games;
        this.moves = moves;
    }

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
}

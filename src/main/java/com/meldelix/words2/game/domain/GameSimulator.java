/*
 * Reads a game's moves from the move repository and folds them, in list order, into both scores,
 * the user's move count and the last word. A failed read becomes either null or the empty result.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Works out the state of a game from its stored moves: each player's score, how many moves the
 * current user made, and the last word played with its points.
 */
@Singleton
public class GameSimulator {

    private final MoveRepository moveRepository;
    private final ILocalStorage localStorage;
    private final GameListEOSConfig gameListEOSConfig;

    @Inject
    public GameSimulator(MoveRepository moveRepository, ILocalStorage localStorage, GameListEOSConfig gameListEOSConfig) {
        this.moveRepository = moveRepository;
        this.localStorage = localStorage;
        this.gameListEOSConfig = gameListEOSConfig;
    }

    /**
     * Moves made by opponentId count for the opponent and every other move for the current user.
     * A game without moves gives zero scores and an empty last word.
     *
     * @param nullWhenGameNotFound when true, a game whose moves cannot be read gives null; when
     *                             false it gives the result of a game without moves
     */
    public GameSimulationResult simulateGame(long gameId, long opponentId, boolean nullWhenGameNotFound) {
        List<MoveGameSimulation> moves;
        try {
            moves = moveRepository.getMovesForGameSimulation(gameId);
        } catch (GameNotFoundException e) {
            if (nullWhenGameNotFound) {
                return null;
            }
            // A null list goes on to simulate, which treats it like a game without moves: all
            // numbers zero and the last word empty.
            moves = null;
        }
        return simulate(moves, opponentId);
    }

    /**
     * Static, so the result rests only on the moves and the opponent id passed in.
     */
    static GameSimulationResult simulate(List<MoveGameSimulation> moves, long opponentId) {
        int currentUserScore = 0;
        int opponentScore = 0;
        int numberOfPlayerMoves = 0;
        String lastWordPlayed = "";
        int lastWordPlayedScore = 0;

        if (moves != null) {
            for (MoveGameSimulation move : moves) {
                // Only opponentId is checked: a move by any other player id is added to the user's
                // score and move count.
                if (move.playerId() == opponentId) {
                    opponentScore += move.points();
                } else {
                    currentUserScore += move.points();
                    numberOfPlayerMoves++;
                }
                // Overwritten on every move, whoever played it, so the last element of the list
                // decides the last word and its points. For example, user CAT for 10, then
                // opponent DOG for 7, then user Passed for 0 gives user 10, opponent 7, two player
                // moves, and last word Passed scoring 0.
                lastWordPlayed = move.wordPlayed() != null ? move.wordPlayed() : "";
                lastWordPlayedScore = move.points();
            }
        }

        return GameSimulationResult.builder()
                .lastWordPlayed(lastWordPlayed)
                .lastWordPlayedScore(lastWordPlayedScore)
                .currentUserScore(currentUserScore)
                .opponentScore(opponentScore)
                .numberOfPlayerMoves(numberOfPlayerMoves)
                .build();
    }
}

/*
 * Gives the rest of the app one entry point for moves, sending whole-move calls to
 * MoveDatabaseStorage and per-move step calls to PartialMoveDatabaseStorage. Creating and updating
 * a move writes the move row first and its partial moves second. Reading can attach partial moves
 * to the moves loaded. getNextLocalGameAction picks the next unsent action for a game: a partial
 * move after the last confirmed move comes first, and otherwise the next local whole move.
 */
package com.meldelix.words2.move.data;

import android.util.Log;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.MoveGameSimulation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MoveRepository {
    private static final String logTag = MoveRepository.class.getSimpleName();

    private final PartialMoveDatabaseStorage partialMoveStorage;
    private final MoveDatabaseStorage moveStorage;

    @Inject
    MoveRepository(PartialMoveDatabaseStorage partialMoveStorage, MoveDatabaseStorage moveStorage) {
        this.partialMoveStorage = partialMoveStorage;
        this.moveStorage = moveStorage;
    }

    /**
     * Counts every stored move of the game, including local ones.
     */
    public int getNumberOfMovesForGame(long gameId) {
        return moveStorage.getMoveCountForGame(gameId);
    }


    /**
     * Gives -1 instead of throwing when the game has no moves.
     */
    public long getLastPlayedMoveUserId(long gameId) {
        try {
            final Move lastMove = moveStorage.getLastMove(gameId);
            return lastMove.getUserId();
        } catch (final MoveNotFoundException pE) {
            return -1;
        }
    }

    /**
     * If saving the partial moves fails after create has written the move row, that row stays
     * stored while the method logs the error and returns false.
     */
    public boolean createMove(Move move) {
        try {
            moveStorage.create(move);

            partialMoveStorage.saveAll(move.getPartialMoves());
        } catch (final Exception pE) {
            Log.w(logTag, "Could not create move", pE);
            return false;
        }

        return true;
    }

    public List<Move> getMovesByUser(long userId) {
        return moveStorage.findByUserId(userId);
    }

    public List<MoveGameSimulation> getMovesForGameSimulation(long gameId) throws GameNotFoundException {
        return moveStorage.getMovesForGameSimulation(gameId);
    }

    public List<Move> getMoves(long gameId) throws GameNotFoundException {
        return getMoves(gameId, false);
    }

    private void loadPartialMoves(final Move pMove) {
        pMove.setPartialMoves(partialMoveStorage.get(pMove.getGameId(), pMove.getMoveIndex()));
    }

    /**
     * The indices that have partial moves are fetched once, and each move whose index is in that
     * list is then loaded with its own query. Moves without partial moves are left as findByGameId
     * built them.
     */
    public List<Move> getMoves(long gameId, boolean loadPartialMoves) throws GameNotFoundException {
        List<Move> moves = moveStorage.findByGameId(gameId);

        if (loadPartialMoves) {
            final List<Integer> keys = partialMoveStorage.getMoveIndicesWithPartialMoves(gameId);

            if (!ListUtils.isEmpty(keys)) {
                for (Move move : moves) {
                    if (keys.contains(move.getMoveIndex())) {
                        loadPartialMoves(move);
                    }
                }
            }
        }

        return moves;
    }

    public boolean createPartialMove(PartialMove move) {
        try {
            partialMoveStorage.create(move);
        } catch (final Exception pE) {
            Log.w(logTag, "Could not create partial move", pE);
            return false;
        }

        return true;
    }

    public Move getLastMove(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMove(gameId);
    }

    public long getLastMoveCreationTime(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMoveCreationTime(gameId);
    }

    public boolean hasMove(long gameId, int moveIndex) throws GameNotFoundException {
        return moveStorage.hasMove(gameId, moveIndex);
    }

    public Move getNextLocalMove(long gameId) {
        return getNextLocalMove(gameId, false);
    }

    /**
     * Partial moves are attached only when a local move was found and the caller asks for them,
     * and null is returned when there is no local move.
     */
    public Move getNextLocalMove(long gameId, boolean loadPartialMoves) {
        Move move = moveStorage.getNextLocalMove(gameId);

        if (move != null && loadPartialMoves) {
            loadPartialMoves(move);
        }

        return move;
    }

    /**
     * The search for partial moves starts just after the last confirmed index. For example, if the
     * last confirmed index is 4, the search starts at 5, and at 0 when no confirmed move exists. A
     * partial move found there wins over a whole move. Otherwise the next local move with its
     * partial moves is returned, which can be null.
     */
    public GameAction getNextLocalGameAction(final long pGameId) {
        PartialMove partialMove;

        try {
            final int lastConfirmedIndex = moveStorage.getLastConfirmedMoveIndex(pGameId);
            partialMove = partialMoveStorage.getNextLocalPartialMove(pGameId, lastConfirmedIndex + 1);
        } catch (final MoveNotFoundException pE) {
            partialMove = partialMoveStorage.getNextLocalPartialMove(pGameId, 0);
        }

        if (partialMove != null) {
            return partialMove;
        }

        return getNextLocalMove(pGameId, true);
    }

    /**
     * The move row is updated before its partial moves are saved.
     */
    public void updateMove(final long pGameId, final int pMoveIndex, final long pMoveId, final Date pCreateDate,
                           final List<PartialMove> pPartialMoves) throws MoveNotFoundException {
        updateMove(pGameId, pMoveIndex, pMoveId, pCreateDate);
        partialMoveStorage.saveAll(pPartialMoves);
    }

    public void updateMove(long gameId, int moveIndex, long moveId, Date createDate) throws MoveNotFoundException {
        moveStorage.updateMove(gameId, moveIndex, moveId, createDate);
    }

    public int getLastMoveIndex(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMoveIndex(gameId);
    }

    public void deleteMovesFromGame(long gameId) {
        moveStorage.deleteMovesFromGame(gameId);
    }

    public void updateMoveCustomProperties(final long pGameId, final int pMoveIndex, final Map<String, String> pCustomProperties) {
        moveStorage.updateMoveCustomProperties(pGameId, pMoveIndex, pCustomProperties);
    }

    public void deleteMovesFromMoveIndex(final long pGameId, final int pMoveIndex) {
        moveStorage.deleteMovesFromMoveIndex(pGameId, pMoveIndex);
    }

    public void deleteMovesFromGames(final List<Long> pGameIds) {
        moveStorage.deleteMovesFromGames(pGameIds);
    }

    public List<PartialMove> getPartialMoves(final long pGameId, final int pMoveIndex) {
        return partialMoveStorage.get(pGameId, pMoveIndex);
    }

    public void savePartialMove(final PartialMove pPartialMove) {
        partialMoveStorage.save(pPartialMove);
    }

    public void savePartialMoves(final List<PartialMove> pPartialMoves) {
        partialMoveStorage.saveAll(pPartialMoves);
    }

    public void deletePartialMovesFromPartialMoveIndex(final long pGameId, final int pMoveIndex, final int pPartialMoveIndex) {
        partialMoveStorage.deletePartialMovesFromPartialMoveIndex(pGameId, pMoveIndex, pPartialMoveIndex);
    }

    public void deletePartialMovesFromGames(final List<Long> pGameIds) {
        partialMoveStorage.deletePartialMovesFromGames(pGameIds);
    }
}

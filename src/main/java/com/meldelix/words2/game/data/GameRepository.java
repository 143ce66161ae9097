/*
 * Keeps games and their partial (unfinished) moves in step in local storage, behind one injected
 * object that wraps three storages. Creating a game also saves the partial moves in its
 * intermediate state. Loading a game by id refills that state from the partial-move storage, using
 * the move index after the last stored completed move. Deleting by a long array also clears the
 * partial moves for those ids. Most other methods pass their arguments straight to the game
 * storage.
 */
package com.meldelix.words2.game.data;

import android.util.Log;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.base.remoteservice.IRemoteService;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameRepository implements IRemoteService {
    private static final String LOG_TAG = GameRepository.class.getSimpleName();

    /**
     * Holds the game rows and answers every game query and update in this class.
     */
    private GameDatabaseStorage mGameDatabaseStorage;
    /**
     * Holds partial moves. createGame and the four-argument updateGameData write them, and loading
     * a game reads them.
     */
    private PartialMoveDatabaseStorage mPartialMoveDatabaseStorage;
    /**
     * Used only to find the last completed move index of a game, which selects the partial moves
     * that belong to the current turn.
     */
    private MoveDatabaseStorage mMoveDatabaseStorage;

    @Inject
    public GameRepository(GameDatabaseStorage gameDatabaseStorage, PartialMoveDatabaseStorage partialMoveDatabaseStorage,
                          MoveDatabaseStorage moveDatabaseStorage) {
        mGameDatabaseStorage = gameDatabaseStorage;
        mPartialMoveDatabaseStorage = partialMoveDatabaseStorage;
        mMoveDatabaseStorage = moveDatabaseStorage;
    }

    /**
     * Write the given Game and its partial moves into the local data storage.
     *
     * @param game the game to store
     * @return true if the game was stored, false if storing it failed
     */
    public boolean createGame(Game game) {
        // Any exception from either storage is logged and becomes false, so callers never see it.
        // The game row is written before its partial moves.
        try {
            mGameDatabaseStorage.create(game);
            mPartialMoveDatabaseStorage.saveAll(game.getIntermediateState());
            return true;

        } catch (Exception e) {
            Log.e(LOG_TAG, "Could not create game", e);
        }
        return false;
    }

    /**
     * Removes the game rows first, then the partial moves for the same ids. The ids are copied
     * into a List because the partial-move call takes List<Long>.
     */
    public void deleteGames(long[] gameIds) {
        //Delete the games
        mGameDatabaseStorage.delete(gameIds);
        //Delete the partial moves associated with the game
        List<Long> allGameIds = new ArrayList<>();
        for(long gameId : gameIds) {
            allGameIds.add(gameId);
        }
        mPartialMoveDatabaseStorage.deletePartialMovesFromGames(allGameIds);
    }

    /**
     * Loads by the long game id and attaches the intermediate state. A missing row comes back as
     * GameNotFoundException wrapping the storage exception.
     */
    public Game getGame(long gameId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(gameId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(e);
        }
    }

    /**
     * This overload takes an int local id. Java picks it whenever the argument is an int, so a
     * game id must be passed as a long to reach the other overload. The partial moves are still
     * looked up by the loaded game's own game id.
     */
    public Game getGame(int locId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(locId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(locId, e);
        }
    }

    /**
     * Given a game, add all of the intermediate (aka partial) moves to the game.
     * We should only need to do this when we pull a game out of the data store.
     *
     * @param game the game to fill in
     */
    private void addIntermediateStateForGame(Game game) {
        // Example: if the last stored move index is 3, the partial moves for move 4 are loaded.
        // With no stored move, the caught exception leaves this at 0, so the partial moves for
        // move 0 are loaded.
        int moveNumber = 0;
        try {
            moveNumber = mMoveDatabaseStorage.getLastMoveIndex(game.getGameId()) + 1;
        } catch (MoveNotFoundException e) {}
        List<PartialMove> partialMoves = mPartialMoveDatabaseStorage.get(game.getGameId(), moveNumber);
        game.setIntermediateState(partialMoves);
    }

    /**
     * Updates the game row first, then saves the given partial moves. The three-argument overload
     * skips the partial moves.
     */
    public void updateGameData(long gameId, List<PartialMove> partialMoves, long displayStateId, GameData data) {
        mGameDatabaseStorage.updateGameData(gameId, displayStateId, data);
        mPartialMoveDatabaseStorage.saveAll(partialMoves);
    }

    public void updateGameDisplayState(long gameId, long displayStateId, GameDisplayState state, Date lastViewedAt,
                                       long lastReadReplyId, String moveType, GameData data) {
        mGameDatabaseStorage.updateGameDisplayState(gameId, displayStateId, state, lastViewedAt, lastReadReplyId, moveType, data);
    }

    /**
     * Passes true, so the current display state is marked viewed. No method in this class passes
     * false.
     */
    public void updateGameCurrentDisplayStateViewed(long gameId) {
        mGameDatabaseStorage.updateGameCurrentDisplayStateViewed(gameId, true);
    }

    public int getNumberOfActiveGamesWithUser(long userId) {
        return mGameDatabaseStorage.getNumberOfActiveGamesAgainstUser(userId);
    }

    public List<Game> findGamesByCreateType(String createType) {
        return mGameDatabaseStorage.findGamesByCreateType(createType);
    }

    public List<Game> getGames() {
        return mGameDatabaseStorage.find();
    }

    public List<Game> getGames(Set<Long> gameIds) {
        return mGameDatabaseStorage.find(gameIds);
    }

    /**
     * Runs the same storage query as findGames. The varargs form lets callers list display states
     * inline.
     */
    public List<Game> getGames(boolean validGames, GameDisplayState... gameDisplayStates) {
        return mGameDatabaseStorage.findGames(validGames, gameDisplayStates);
    }

    public Game getLatestSoloSeriesGameForChallengeId(long challengeId) {
        return mGameDatabaseStorage.findLatestSoloSeriesGameForChallengeId(challengeId);
    }

    public int getYourMoveGameCount() {
        return mGameDatabaseStorage.getYourMoveGameCount();
    }

    public List<Game> getYourMoveGames() {
        return mGameDatabaseStorage.findYourMoveGames();
    }

    public int getTheirMoveGameCount() {
        return mGameDatabaseStorage.getTheirMoveGameCount();
    }

    public int getCompletedGameCount() {
        return mGameDatabaseStorage.getCompletedGameCount();
    }

    public int getNumberOfActiveGames() {
        return mGameDatabaseStorage.getNumberOfActiveGames();
    }

    public List<Game> getNonHiddenGames() {
        return mGameDatabaseStorage.findNonHiddenGames();
    }

    public void acceptInvite(long gameId) {
        mGameDatabaseStorage.updateAcceptInvite(gameId);
    }

    public Date getMostRecentGameUpdatedAt() {
        return mGameDatabaseStorage.getMostRecentGameUpdatedAt();
    }

    public List<Game> findGames(boolean validGames, GameDisplayState[] gameDisplayStates) {
        return mGameDatabaseStorage.findGames(validGames, gameDisplayStates);
    }

    public void updateGameData(long gameId, long displayStateId, GameData gameData) {
        mGameDatabaseStorage.updateGameData(gameId, displayStateId, gameData);
    }

    public boolean hasGame(long gameId) {
        return mGameDatabaseStorage.hasGame(gameId);
    }

    public void updateGameVersion(long gameId, int version) {
        mGameDatabaseStorage.updateGameVersion(gameId, version);
    }

    /**
     * Passes false for the same flag that getGames and findGames expose as validGames.
     */
    public List<Long> getGameIds(GameDisplayState... gameDisplayStates) {
        return mGameDatabaseStorage.getGameIds(false, gameDisplayStates);
    }

    public List<Long> findNonHiddenGameOpponentIds() {
        return mGameDatabaseStorage.findNonHiddenGameOpponentIds();
    }

    public void updateNumUnviewedNudges(long gameId, int numberUnviewedNudges) {
        mGameDatabaseStorage.updateNumUnviewedNudges(gameId, numberUnviewedNudges);
    }

    public boolean hasGamesInMultipleLanguages() {
        return mGameDatabaseStorage.hasGamesInMultipleLanguages();
    }

    public void updateGameCustomData(long gameId, Map<String, String> newCustomData) {
        mGameDatabaseStorage.updateGameCustomData(gameId, newCustomData);
    }

    /**
     * Puts the count into the game object's own custom data map under
     * solo_mode_fast_game_autopass_count, then hands that map to storage. The in-memory game and
     * the stored row both get the new value.
     */
    public void updateFastModeAutoPassCountToGame(Game game, int autoPassCount) {
        long gameId = game.getGameId();
        game.getCustomData().put("solo_mode_fast_game_autopass_count", String.valueOf(autoPassCount));
        updateGameCustomData(gameId, game.getCustomData());
    }

    /**
     * Unlike the long[] overload, this one makes no partial-move deletion call.
     */
    public void deleteGames(List<Long> gameIds) {
        mGameDatabaseStorage.deleteGames(gameIds);
    }

    /**
     * Counts one more nudge sent for the game since its display state last changed.
     */
    public void recordSentNudge(long gameId) {
        mGameDatabaseStorage.recordSentNudge(gameId);
    }

    /**
     * Recomputes each game's stored unread chat count from its unread chat messages.
     */
    public void updateUnreadMessageCount(Set<Long> gameIds) {
        mGameDatabaseStorage.updateUnreadMessageCount(gameIds);
    }
}

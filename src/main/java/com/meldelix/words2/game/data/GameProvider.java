/*
 * Declares the asynchronous game operations on the remote service. Every method returns void and
 * hands its result to the IRemoteServiceCallback it is given, typed per call. Creates and game
 * data updates yield a Game. Bulk fetches yield a sync or resync result, and a nudge yields Void.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.base.remoteservice.IRemoteService.PollType;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The game calls of the game server. Results arrive only through the given callbacks.
 */
public interface GameProvider {

    /**
     * createGameWithUserId and createGameWithMeldelixAccountId share every parameter except the
     * first id.
     */
    void createGameWithUserId(long myUid, long currentOpponentId, GameCreateType gameCreateType, GameLanguage gameLanguage,
                              GameData gameData, boolean isRematch, IRemoteServiceCallback<Game> callback);

    void createGameWithMeldelixAccountId(long meldelixAccountId, long currentOpponentId, GameCreateType gameCreateType,
                                         GameLanguage gameLanguage, GameData gameData, boolean isRematch,
                                         IRemoteServiceCallback<Game> callback);

    /**
     * A random-opponent create takes no game data or rematch flag, but can carry a sub type.
     */
    void createGameWithRandomUser(GameCreateType gameCreateType, GameCreateSubType gameCreateSubType,
                                  GameLanguage gameLanguage, IRemoteServiceCallback<Game> callback);

    void fetchGamesWithPollType(PollType pollType, Date updatedAfter, long minId, long maxId, List<Long> ignoredIds,
                                IRemoteServiceCallback<RemoteServiceSyncResult> callback);

    void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback);

    void fetchGamesWithGameIds(List<Long> gameIds, IRemoteServiceCallback<RemoteServiceResyncResult> callback);

    void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback);

    /**
     * Two overloads: one takes a flat map of string flags, the other a whole GameData object. Both
     * yield the updated Game.
     */
    void updateGameData(long gameId, Map<String, String> flags, IRemoteServiceCallback<Game> callback);

    void updateGameData(long gameId, GameData gameData, IRemoteServiceCallback<Game> callback);
}

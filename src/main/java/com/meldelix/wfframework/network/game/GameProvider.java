package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Game operations against the remote service. Every method returns void and delivers its outcome
 * only through the callback, so callers must not expect a result on return. In WFGameProvider, a
 * null create type, sub-create type or language is accepted: the first two are left out of the
 * request and the language falls back to "en". A previous game id of -1 means none, which is why
 * the id is a primitive long rather than a nullable value.
 */
public interface GameProvider {
    /**
     * Creates a new game. User is assigned randomly.
     */
    void createGameWithRandomUser(Game.CreateType createType, Game.SubCreateType subCreateType, Game.GameLanguage gameLanguage, IRemoteServiceCallback<Game> callback);

    /**
     * Creates a new game for a user with specified user Id and optional previous game id
     * (-1 for none).
     */
    void createGameWithUserId(long userId, long previousUserGameId, Game.CreateType createType, Game.SubCreateType subCreateType,
                              Game.GameLanguage gameLanguage, IRemoteServiceCallback<Game> callback);

    /**
     * Gets all of the games belonging to this user and all of the invitations.
     *
     * @param p                 The type of polling that is being performed.
     * @param gamesSince        The Date to indicate what games have been created/deleted since
     *                          then. The formatted string is ISO8601.
     * @param movesSince        The moves_since value sent to the server
     * @param chatMessagesSince The chat_messages_since value sent to the server
     * @param presenceUserIds   The list of user ids that we need presence for.
     * @param callback          The callback for receiving the result
     */
    void fetchGamesWithPollType(IRemoteService.PollType p, Date gamesSince, long movesSince, long chatMessagesSince,
                                List<Long> presenceUserIds,
                                IRemoteServiceCallback<RemoteServiceSyncResult> callback);

    /**
     * Returns a game with a given gameId.
     * @param gameId       gameId of the game
     * @param callback     callback for receiving the game
     */
    void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback);

    /**
     * Return games with gameIds.
     *
     * @param gameIds       gameIds of the games
     * @param includeOver   True to include games that are over
     * @param callback      callback for receiving the games
     */
    void fetchGamesWithGameIds(List<Long> gameIds, boolean includeOver, IRemoteServiceCallback<RemoteServiceResyncResult> callback);


    /**
     * Nudges the game with the given gameId.
     *
     * @param gameId     The game id
     * @param callback  The callback for receiving the result
     */
    void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback);

    /**
     * Updates a game with the specified game data.
     *
     * @param gameId     The game id
     * @param gameData The game data to update
     * @param callback  The callback for receiving the result
     */
    void updateGameData(long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback);
}

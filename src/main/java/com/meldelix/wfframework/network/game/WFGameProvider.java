/*
 * Turns GameProvider calls into WFGameService requests and queues each one asynchronously, passing
 * the response to the caller's IRemoteServiceCallback through a wrapping callback. The creation,
 * game-list and nudge requests send the inherited providerName as the game_type parameter;
 * fetchGameWithId and updateGameData do not. Arguments are normalised first: optional enums become
 * their track or language strings, the -1 sentinel becomes null so its parameter is dropped, and
 * id lists are joined into comma-separated strings.
 */
package com.meldelix.wfframework.network.game;

import android.text.TextUtils;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf2.free.CreateGameCallback;
import com.meldelix.wwf2.free.GameDataRequest;
import com.meldelix.wwf2.free.GameLanguageRequest;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class WFGameProvider extends WFBaseProvider<WFGameService> implements GameProvider {

    public WFGameProvider(String providerName, String serviceName) {
        super(providerName, serviceName);
    }

    public WFGameProvider(OkHttpClient client) {
        super(client);
    }

    /**
     * Names WFGameService as the interface type held by the inherited service field.
     */
    @Override
    protected Class<WFGameService> getServiceClass() {
        return WFGameService.class;
    }

    @Override
    public void createGameWithUserId(long userId, long previousUserGameId, Game.CreateType createType, Game.SubCreateType subCreateType,
                                     Game.GameLanguage gameLanguage, IRemoteServiceCallback<Game> callback)
    {
        // A previousUserGameId of -1 becomes null, so previous_game_id is left out of the query,
        // while 42 would be sent as previous_game_id=42. A null gameLanguage falls back to "en" in
        // the body, and random_seed is always passed as null. CreateGameCallback receives this
        // provider as well as the caller's callback.
        service.createGame(providerName, createType != null ? createType.zTrackString() : null, subCreateType != null ? subCreateType.zTrackString() : null, userId, null,
                previousUserGameId != -1 ? previousUserGameId : null,
                new GameLanguageRequest(gameLanguage != null ? gameLanguage.toLanguageCode() : "en")).enqueue(new CreateGameCallback<>(this, callback));
    }

    @Override
    public void createGameWithRandomUser(Game.CreateType createType, Game.SubCreateType subCreateType,
                                         Game.GameLanguage gameLanguage, IRemoteServiceCallback<Game> callback) {
        // Builds the same request as createGameWithUserId, but opponent_id, random_seed and
        // previous_game_id are all null, so none of those three parameters is sent.
        service.createGame(providerName, createType != null ? createType.zTrackString() : null, subCreateType != null ? subCreateType.zTrackString() : null, null, null, null,
                new GameLanguageRequest(gameLanguage != null ? gameLanguage.toLanguageCode() : "en")).enqueue(new CreateGameCallback<>(this, callback));
    }

    @Override
    public void fetchGamesWithPollType(IRemoteService.PollType p, Date gamesSince, long movesSince, long chatMessagesSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        // Maps the poll type to the string sent in the poll_type header; any value other than
        // EmptyDB, Game or Load ends up as "timer".
        String pollType;
        switch (p) {
            case EmptyDB:
                pollType = "empty_db";
                break;
            case Game:
                pollType = "poll";
                break;
            case Load:
                pollType = "load";
                break;
            default:
                pollType = "timer";
                break;
        }
        // include_invitations, get_current_user and include_item_data are always true. gamesSince
        // is sent as an ISO8601 string, and presence ids [3, 7] become "3,7". Unlike the
        // single-game calls, this callback wrapper is built with false as its second argument.
        service.fetchGamesWithPollType(pollType,
                providerName, true, true,
                DateUtils.dateToISO8601(gamesSince), movesSince, chatMessagesSince, TextUtils.join(",", presenceUserIds), true).enqueue(new WFServiceCallback<>(callback, false));
    }

    @Override
    public void fetchGameWithId(long gameId, IRemoteServiceCallback<Game> callback) {
        service.fetchGameWithId(gameId).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchGamesWithGameIds(List<Long> gameIds, boolean includeOver, IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        // Ids [10, 11, 12] go out on a single request as game_ids=10,11,12, and this callback
        // wrapper is also built with false.
        service.fetchGamesWithGameIds(providerName, includeOver, TextUtils.join(",", gameIds)).enqueue(new WFServiceCallback<>(callback, false));
    }

    @Override
    public void nudgeGameWithGameId(long gameId, IRemoteServiceCallback<Void> callback) {
        service.nudgeGame(gameId, providerName).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback) {
        service.updateGameData(gameId, new GameDataRequest(gameData)).enqueue(new WFServiceCallback<>(callback));
    }
}

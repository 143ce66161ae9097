/*
 * Turns game operations into asynchronous calls on the service built by WFBaseProvider: creating
 * games against a user id, an account id or a random opponent, polling and fetching games,
 * nudging, and updating game data. Each call ends in a WFServiceCallback that wraps the caller's
 * callback. All three create paths send the same body shape, which carries the game data with its
 * language, along with the server-adjusted client time. Create results go through an inner
 * callback that maps two server codes to specific errors and, on success, dispatches a
 * game-created event on the shared event bus.
 */
package com.meldelix.words2.game.data;

import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.IRemoteService;
import com.meldelix.words2.base.remoteservice.IRemoteService.PollType;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;

/**
 * Singleton scope gives one instance per injector component, so its service, time provider and
 * event bus are shared by all callers in that component.
 */
@Singleton
public class WFGameProvider extends WFBaseProvider<WFGameService> implements IRemoteService, GameProvider {

    private ServerTimeProvider mServerTimeProvider;
    private EventBus mEventBus;

    @Inject
    WFGameProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                   @Named("game_type") String gameType,
                   @Named("base_url") String baseUrl,
                   WFServiceConverterFactory serviceConverterFactory,
                   ServerTimeProvider serverTimeProvider,
                   EventBus eventBus) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        this.mServerTimeProvider = serverTimeProvider;
        this.mEventBus = eventBus;
    }

    /**
     * Names the service interface for the base class; the calls below go through the inherited
     * service field.
     */
    @Override
    public Class<WFGameService> getServiceClass() {
        return WFGameService.class;
    }

    //
    // GameProvider
    //
    @Override
    public void createGameWithUserId(long myUid, long currentOpponentId, GameCreateType gameCreateType, GameLanguage gameLanguage, GameData gameData, boolean isRematch, final IRemoteServiceCallback<Game> callback) {
        // An existing GameData is copied with the requested language code; without one, a fresh
        // GameData is made for that language. In the first branch a null gameLanguage throws.
        GameData gameDataParam = (gameData != null) ? gameData.withGameLanguage(gameLanguage.toLanguageCode()) : GameData.createForLanguage(gameLanguage);
        CreateGameRequestBody body = CreateGameRequestBody.create(CreateGameRequestBody.CreateGameData.create(gameDataParam));
        // Optional arguments are sent as null: an opponent id of -1 becomes null, and isRematch
        // false is sent as null rather than FALSE. This variant fills the user-id slot and leaves
        // the account-id slot null.
        this.service.createGame(name, gameCreateType != null?gameCreateType.zTrackString():null, (String)null, myUid, null, null, currentOpponentId != -1L?Long.valueOf(currentOpponentId):null, isRematch?Boolean.TRUE:null, this.mServerTimeProvider.getClientServerAdjustedTime(), body).enqueue(new WFGameProvider.WFServiceCreateGameCallback(callback));
    }

    @Override
    public void createGameWithMeldelixAccountId(long meldelixAccountId, long currentOpponentId, GameCreateType gameCreateType, GameLanguage gameLanguage, GameData gameData, boolean isRematch, final IRemoteServiceCallback<Game> callback) {
        GameData gameDataParam = (gameData != null) ? gameData.withGameLanguage(gameLanguage.toLanguageCode()) : GameData.createForLanguage(gameLanguage);
        CreateGameRequestBody body = CreateGameRequestBody.create(CreateGameRequestBody.CreateGameData.create(gameDataParam));
        // The request matches createGameWithUserId except for the id slot: the user-id slot is
        // null and the account id fills the slot after it.
        this.service.createGame(name, gameCreateType != null?gameCreateType.zTrackString():null, (String)null, null, meldelixAccountId, null, currentOpponentId != -1L?Long.valueOf(currentOpponentId):null, isRematch?Boolean.TRUE:null, this.mServerTimeProvider.getClientServerAdjustedTime(), body).enqueue(new WFGameProvider.WFServiceCreateGameCallback(callback));
    }

    @Override
    public void createGameWithRandomUser(GameCreateType gameCreateType, GameCreateSubType gameCreateSubType, GameLanguage gameLanguage, final IRemoteServiceCallback<Game> callback) {
        // Random matches always start from fresh language data and send no user id, account id,
        // opponent or rematch flag; only this path fills the third slot, with the sub type's
        // tracking string.
        GameData gameData = GameData.createForLanguage(gameLanguage);
        CreateGameRequestBody body = CreateGameRequestBody.create(CreateGameRequestBody.CreateGameData.create(gameData));
        this.service.createGame(name, gameCreateType != null?gameCreateType.zTrackString():null, gameCreateSubType != null?gameCreateSubType.zTrackString():null, null, null, null, null, null, this.mServerTimeProvider.getClientServerAdjustedTime(), body).enqueue(new WFGameProvider.WFServiceCreateGameCallback(callback));
    }

    @Override
    public void fetchGamesWithPollType(PollType pollType, Date updatedAfter, long minId, long maxId, List<Long> ignoredIds, final IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        // The ids go out as one comma-separated string, so [5, 9] becomes "5,9" and an empty list
        // becomes an empty string.
        String ignoredIdStr = TextUtils.join(",", ignoredIds);
        String pollTypeStr = this.pollTypeToString(pollType);
        String updatedAfterISO8601 = DateUtils.dateToISO8601(updatedAfter);

        Call<RemoteServiceSyncResult> apiCall = this.service.fetchGamesWithPollType(pollTypeStr, name, true, true, updatedAfterISO8601, minId, maxId, ignoredIdStr, true);
        apiCall.enqueue(new WFServiceCallback<RemoteServiceSyncResult>(callback));
    }

    @Override
    public void fetchGameWithId(long gameId, final IRemoteServiceCallback<Game> callback) {
        Call<Game> apiCall = this.service.fetchGameWithId(gameId);
        apiCall.enqueue(new WFServiceCallback<Game>(callback));
    }

    @Override
    public void fetchGamesWithGameIds(List<Long> gameIds, final IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        // The ids are comma-joined the same way as the ignored ids in fetchGamesWithPollType.
        String idStr = TextUtils.join(",", gameIds);
        Call<RemoteServiceResyncResult> apiCall = this.service.fetchGamesWithGameIds(name, 1, idStr);
        apiCall.enqueue(new WFServiceCallback<RemoteServiceResyncResult>(callback));
    }

    @Override
    public void nudgeGameWithGameId(long gameId, final IRemoteServiceCallback<Void> callback) {
        Call<Void> apiCall = this.service.nudgeGame(gameId, name);
        apiCall.enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> flags, final IRemoteServiceCallback<Game> callback) {
        // This overload sends a plain string map; the one below sends a GameData model to the same
        // service method.
        UpdateGameDataMapRequestBody body = new UpdateGameDataMapRequestBody(flags);
        Call<Game> apiCall = this.service.updateGameData(gameId, body);
        apiCall.enqueue(new WFServiceCallback<Game>(callback));
    }

    @Override
    public void updateGameData(long gameId, GameData gameData, final IRemoteServiceCallback<Game> callback) {
        UpdateGameDataModelRequestBody body = new UpdateGameDataModelRequestBody(gameData);
        Call<Game> apiCall = this.service.updateGameData(gameId, body);
        apiCall.enqueue(new WFServiceCallback<Game>(callback));
    }

    /**
     * Game, EmptyDB and Load each map to their own string, and every other PollType is sent as
     * "timer". A null pollType throws at the switch.
     */
    private String pollTypeToString(PollType pollType) {
        switch(pollType) {
            case Game:
                return "poll";
            case EmptyDB:
                return "empty_db";
            case Load:
                return "load";
            default:
                return "timer";
        }
    }

    /**
     * An inner, non-static class, so onSuccess can reach the enclosing provider's event bus.
     */
    class WFServiceCreateGameCallback extends WFServiceCallback<Game> {

        WFServiceCreateGameCallback(IRemoteServiceCallback<Game> callback){
            super(callback);
        }

        @Override
        public RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
            // Only these two statuses get create-specific errors: 409 becomes ServiceTooManyGames
            // and 412 becomes TooManyGames. Every other code uses the base translation.
            switch(serverErrorCode) {
                case 409:
                    return RemoteServiceErrorCode.ServiceTooManyGames;
                case 412:
                    return RemoteServiceErrorCode.TooManyGames;
                default:
                    return super.translateServerErrorCode(serverErrorCode);
            }
        }

        @Override
        protected void onSuccess(Game game) {
            // The base success handling runs before any event is dispatched.
            super.onSuccess(game);
            if(game != null) {
                // Solo-progression games are checked first and raise SOLO_CHALLENGE_GAME_CREATED.
                // Other solo-play games raise nothing, all remaining games raise PVP_GAME_CREATED,
                // and a null game raises nothing.
                if(game.isSoloProgression()) {
                    WFGameProvider.this.mEventBus.dispatchEvent(new Event(Event.Type.SOLO_CHALLENGE_GAME_CREATED));
                } else if(!game.isSoloPlay()) {
                    WFGameProvider.this.mEventBus.dispatchEvent(new Event(Event.Type.PVP_GAME_CREATED));
                }

            }
        }
    }
}

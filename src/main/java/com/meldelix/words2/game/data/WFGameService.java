/*
 * Defines the Retrofit HTTP interface behind the game calls; each method returns an unexecuted
 * Call typed to its response. Paths are relative to the Retrofit base URL, and the game id is
 * filled into the path where one is given. The two updateGameData overloads use the same PUT path
 * and differ only in the body type: a flag map or a whole GameData.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the game calls. Boxed parameters may be null, which leaves the query value
 * out.
 */
interface WFGameService {

    /**
     * clientTime is a primitive long, so unlike the boxed values it is always sent. The request
     * body is posted along with the query values.
     */
    @POST("games")
    Call<Game> createGame(@Query("game_type") String gameType,
                          @Query("create_type") String createType,
                          @Query("create_sub_type") String createSubType,
                          @Query("opponent_id") Long userId,
                          @Query("opponent_meldelix_account_id") Long meldelixAccountId,
                          @Query("random_seed") Long randomSeed,
                          @Query("previous_game_id") Long previousGameId,
                          @Query("rematch") Boolean isRematch,
                          @Query("client_time") long clientTime,
                          @Body CreateGameRequestBody body);

    /**
     * poll_type is sent as a header.
     */
    @GET("games")
    Call<RemoteServiceSyncResult> fetchGamesWithPollType(@Header("poll_type") String pollType,
                                                         @Query("game_type") String gameType,
                                                         @Query("include_invitations") boolean includeInvitations,
                                                         @Query("get_current_user") boolean getCurrentUser,
                                                         @Query("games_since") String gamesSince,
                                                         @Query("moves_since") long movesSince,
                                                         @Query("chat_messages_since") long chatMessagesSince,
                                                         @Query("presence_user_ids") String presenceIds,
                                                         @Query("include_item_data") boolean includeItemData);

    /**
     * Fetches one game, with the id placed in the path, as in games/123.
     */
    @GET("games/{game_id}")
    Call<Game> fetchGameWithId(@Path("game_id") long gameId);

    /**
     * game_ids takes one comma-separated id string.
     */
    @GET("games/show_multiple")
    Call<RemoteServiceResyncResult> fetchGamesWithGameIds(@Query("game_type") String gameType,
                                                          @Query("include_over") int includeOver,
                                                          @Query("game_ids") String gameIds);

    /**
     * Unlike the fetch by id, the nudge also sends game_type as a query value. The Void result
     * means no body is read from the response.
     */
    @POST("games/{game_id}/nudge")
    Call<Void> nudgeGame(@Path("game_id") long gameId, @Query("game_type") String gameType);

    /**
     * Both updateGameData methods PUT to games/{game_id}.json. Java overloading on the body
     * parameter type picks the body shape at compile time.
     */
    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId, @Body UpdateGameDataMapRequestBody body);

    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId, @Body UpdateGameDataModelRequestBody body);
}

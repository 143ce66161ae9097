/*
 * Declares the Retrofit endpoints for games; each method returns an unexecuted Call, which
 * WFGameProvider enqueues. Retrofit leaves out any @Query parameter whose value is null. That is
 * why the optional parameters are boxed Long or String, and why callers pass null to omit them.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf2.free.GameDataRequest;
import com.meldelix.wwf2.free.GameLanguageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFGameService {

    /**
     * Creates a game. The language travels in the request body and everything else in the query
     * string; both callers pass null for random_seed.
     */
    @POST("games")
    Call<Game> createGame(@Query("game_type") String gameType,
                          @Query("create_type") String createType,
                          @Query("create_sub_type") String createSubType,
                          @Query("opponent_id") Long userId,
                          @Query("random_seed") Long mustBeNull,
                          @Query("previous_game_id") Long previousGameId,
                          @Body GameLanguageRequest languageDictionary);

    /**
     * The poll type goes in a poll_type HTTP header rather than the query. The since-values are
     * primitive longs, so they are always sent, even when zero.
     */
    @GET("games")
    Call<RemoteServiceSyncResult> fetchGamesWithPollType(@Header("poll_type") String p,
                                                         @Query("game_type") String gameType,
                                                         @Query("include_invitations") boolean includeInvitations,
                                                         @Query("get_current_user") boolean getCurrentUser,
                                                         @Query("games_since") String gamesSince,
                                                         @Query("moves_since") long movesSince,
                                                         @Query("chat_messages_since") long chatMessageSince,
                                                         @Query("presence_user_ids") String presenceIds,
                                                         @Query("include_item_data") boolean includeItemData);

    @GET("games/{game_id}")
    Call<Game> fetchGameWithId(@Path("game_id") long gameId);

    @GET("games/show_multiple")
    Call<RemoteServiceResyncResult> fetchGamesWithGameIds(@Query("game_type") String gameType,
                                                          @Query("include_over") boolean includeOver,
                                                          @Query("game_ids") String gameIds);

    @POST("games/{game_id}/nudge")
    Call<Void> nudgeGame(@Path("game_id") long gameId, @Query("game_type") String gameType);

    /**
     * Unlike the other game paths, this one ends in .json and uses PUT, with the key-value game
     * data as the request body.
     */
    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId,
                              @Body GameDataRequest gameData);
}

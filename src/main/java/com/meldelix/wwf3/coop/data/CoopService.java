/*
 * Declares the co-op HTTP calls for Retrofit, each answered as an RxJava Observable. Paths without
 * a leading slash resolve against the base URL.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonArray;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the co-op calls.
 */
interface CoopService {

    @POST("parties/any")
    Observable<CoopParty> joinAvailableParty(@Query("game_type") String gameType,
                                             @Body JoinPartyRequestBody body);

    @GET("parties/{party_id}")
    Observable<CoopParty> getPartyDataById(@Path("party_id") long partyId);

    /**
     * Answers an array holding the one requested game.
     */
    @GET("games/show_multiple")
    Observable<JsonArray> getGameboardDataById(@Query("game_ids") long gameId,
                                               @Query("game_type") String gameType,
                                               @Query("include_over") int includeOver);

    /**
     * Typed as Response<Void> so the caller reads the status itself; an HTTP error arrives as a
     * Response rather than as an HttpException.
     */
    @POST("parties/{party_id}/leave")
    Observable<Response<Void>> leavePartyById(@Path("party_id") long partyId);

    /**
     * SendMoveRequestBody's adapter writes the body, so the move JSON is the whole request body.
     */
    @POST("moves")
    Observable<CoopSendMoveResponse> sendMovePlayed(@Body SendMoveRequestBody body);
}

/*
 * Retrofit turns sendMove into a POST to the moves path, serializing the map as the request body
 * and parsing the response into a Move.
 */
package com.meldelix.words2.move.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint of the moves; the body holds the move under "move".
 */
interface WFMoveService {

    @POST("moves")
    Call<Move> sendMove(@Body Map<String, Object> move);
}

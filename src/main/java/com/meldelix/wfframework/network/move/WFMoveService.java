/*
 * Posts the move envelope that the provider builds to moves and parses the stored Move from the
 * answer.
 */
package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the moves resource.
 */
interface WFMoveService {

    @POST("moves")
    Call<Move> sendMove(@Body Map<String, Object> move);
}

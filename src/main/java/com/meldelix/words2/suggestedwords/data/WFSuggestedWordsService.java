/*
 * Retrofit interface that posts one map as the suggested_words request body. With Call<Void>, no
 * response body is read.
 */
package com.meldelix.words2.suggestedwords.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint of the word suggestions; the body holds "words" and "locale".
 */
interface WFSuggestedWordsService {

    @POST("suggested_words")
    Call<Void> submitWord(@Body Map<String, Object> params);
}

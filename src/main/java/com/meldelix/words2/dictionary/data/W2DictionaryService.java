/*
 * Each method returns a Retrofit Call that the caller still has to execute or enqueue. The word
 * fills the path segment, and in the two variants that take them, leaderboards and lang become
 * query parameters. Both definition calls share one path and differ only in those parameters;
 * Retrofit leaves out a query parameter whose value is null.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the dictionary: a word's definitions, optionally with its leaderboard, and
 * how often the word is played.
 */
interface W2DictionaryService {

    @GET("dictionary/{word}")
    Call<DictionaryDefinitions> fetchWordDefinition(@Path("word") String word);

    @GET("dictionary/{word}")
    Call<DictionaryDefinitions> fetchWordDefinitionWithLeaderboard(@Path("word") String word,
                                                                   @Query("leaderboards") String leaderboards,
                                                                   @Query("lang") String language);

    @GET("dictionary/{word}/frequencies")
    Call<DictionaryFrequencies> fetchWordFrequency(@Path("word") String word,
                                                   @Query("leaderboards") String leaderboards,
                                                   @Query("lang") String language);
}

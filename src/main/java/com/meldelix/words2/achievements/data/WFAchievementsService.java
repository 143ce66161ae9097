/*
 * Declares the three GET requests of the achievements resource. Retrofit builds the
 * implementation, and the converter factory parses each body into the declared response type.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Retrofit service of the achievements resource; paths are relative to the provider's base URL.
 */
interface WFAchievementsService {

    @GET("achievements")
    Observable<AchievementsResponse> getAchievements();

    /**
     * Progress uses the same body shape as the definitions, so the same response type parses it.
     */
    @GET("achievements/progress")
    Observable<AchievementsResponse> getAchievementsProgress();

    @GET("achievements/levels")
    Observable<AchievementLevels> getLevels();
}

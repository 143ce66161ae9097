/*
 * Retrofit interface that fetches one user's badge sync result as an RxJava Observable.
 */
package com.meldelix.words2.badge.data;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit service of the badge resource; paths are relative to the provider's base URL.
 */
interface WFBadgeService {

    /**
     * For example, user 42 requests users/42/badges.
     */
    @GET("users/{user_id}/badges")
    Observable<BadgesSyncResult> fetchBadgesForUser(@Path("user_id") long userId);
}

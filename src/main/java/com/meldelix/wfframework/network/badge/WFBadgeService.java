/*
 * Retrofit fills the path from the user id and returns an Observable, which starts the request
 * when it is subscribed.
 */
package com.meldelix.wfframework.network.badge;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit service of the badge resource.
 */
interface WFBadgeService {

    @GET("users/{user_id}/badges")
    Observable<BadgesSyncResult> fetchBadgesForUser(@Path("user_id") long userId);
}

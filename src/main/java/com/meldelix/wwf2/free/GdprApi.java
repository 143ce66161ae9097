/*
 * Retrofit service interface: a GET whose path takes the app id and player id from the two
 * arguments and returns the parsed pin response as an Rx Observable.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.data.GdprPinResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The GDPR endpoint of the Meldelix API: the pin that, with the app and player ids, opens the
 * player's compliance page.
 */
public interface GdprApi {
    @GET("apps/{app_id}/players/{player_id}/gdpr_pin")
    Observable<GdprPinResponse> fetchGdprPin(@Path("app_id") int appId, @Path("player_id") long meldelixId);
}

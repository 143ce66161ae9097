/*
 * Retrofit interface for the single grant endpoint. It is package-private, so only the provider in
 * this package uses it.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Paths are relative to the base URL the provider is built with.
 */
interface WFDailyLoginBonusService {
    /**
     * The body is serialized by the provider's converter factory, and the reply is parsed into
     * DailyLoginBonusGrantResponse.
     */
    @POST("daily_login_bonus/grant")
    Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(@Body DailyLoginBonusGrantRequest request);
}

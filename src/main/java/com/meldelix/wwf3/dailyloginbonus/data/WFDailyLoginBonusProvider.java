/*
 * Routes the grant through a Retrofit service. getServiceClass names WFDailyLoginBonusService for
 * WFBaseProvider, and grantDailyLoginBonusReward forwards to the inherited service field.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Grants daily login bonus rewards through the game server. The client key names the provider.
 */
@Singleton
public class WFDailyLoginBonusProvider extends WFBaseProvider<WFDailyLoginBonusService> implements DailyLoginBonusNetworkProvider {
    @Override
    public Class<WFDailyLoginBonusService> getServiceClass() {
        return WFDailyLoginBonusService.class;
    }

    /**
     * The game type string reaches the base class as the client key, and the super call passes it
     * before the base URL, unlike the parameter order here.
     */
    @Inject
    public WFDailyLoginBonusProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("base_url") String baseUrl,
                                     @Named("game_type") String clientKey, WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, clientKey, baseUrl, serviceConverterFactory);
    }

    @Override
    public Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request) {
        // Passes the request and the returned Observable through unchanged, adding no retry or
        // error mapping.
        return this.service.grantDailyLoginBonusReward(request);
    }
}

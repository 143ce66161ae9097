/*
 * Network provider for badge data: getServiceClass names WFBadgeService as the service the base
 * provider works with, and fetchBadgesForUser forwards straight to the inherited service,
 * returning its Observable unchanged. The constructor only passes the injected HTTP client, game
 * type, base URL and converter factory to the base class.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFBadgeProvider extends WFBaseProvider<WFBadgeService> implements BadgeProvider {
    @Override
    public Class<WFBadgeService> getServiceClass() {
        return WFBadgeService.class;
    }

    @Inject
    public WFBadgeProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Observable<BadgesSyncResult> fetchBadgesForUser(long userId) {
        return this.service.fetchBadgesForUser(userId);
    }
}

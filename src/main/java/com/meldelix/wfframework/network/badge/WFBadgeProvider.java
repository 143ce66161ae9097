/*
 * Exposes the badge endpoint as an RxJava Observable by forwarding to the WFBadgeService held by
 * WFBaseProvider. It can be built by injection from a game type and base URL, or around a given
 * OkHttpClient.
 */
package com.meldelix.wfframework.network.badge;

import android.support.annotation.VisibleForTesting;

import com.meldelix.wfframework.network.WFBaseProvider;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import rx.Observable;

public class WFBadgeProvider extends WFBaseProvider<WFBadgeService> implements BadgeProvider {

    @Inject
    public WFBadgeProvider(@Named("game_type") String gameType, @Named("base_url") String baseUrl) {
        super(gameType, baseUrl);
    }

    @VisibleForTesting
    public WFBadgeProvider(OkHttpClient client) {
        super(client);
    }

    @Override
    protected Class<WFBadgeService> getServiceClass() {
        return WFBadgeService.class;
    }

    /**
     * Passes the user id straight through and returns the service's Observable without wrapping or
     * error mapping.
     */
    @Override
    public Observable<BadgesSyncResult> fetchBadgesForUser(long userId) {
        return service.fetchBadgesForUser(userId);
    }
}

/*
 * Implements the achievements contract by passing each call straight to the Retrofit interface
 * held by the WFBaseProvider base class. The base class is built with the given OkHttp client,
 * converter factory and the chosen base URL.
 */
package com.meldelix.words2.achievements.data;

import android.text.TextUtils;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Fetches achievements from the game server; the fallback URL is used when no server URL is set.
 */
@Singleton
public class GwfAchievementsProvider extends WFBaseProvider<WFAchievementsService> implements AchievementsProvider {

    /**
     * Dagger supplies both URLs. A null or empty serverUrl selects fallbackUrl, because
     * TextUtils.isEmpty treats both as empty.
     */
    @Inject
    public GwfAchievementsProvider(OkHttpClient okHttpClient, String serverUrl, String fallbackUrl,
                                   WFServiceConverterFactory converterFactory) {
        super(okHttpClient, "gwf", TextUtils.isEmpty(serverUrl) ? fallbackUrl : serverUrl, converterFactory);
    }

    @Override
    protected Class<WFAchievementsService> getServiceClass() {
        return WFAchievementsService.class;
    }

    @Override
    public Observable<AchievementsResponse> getAchievements() {
        // The service's Observable is returned as is, so the request only runs once a caller
        // subscribes.
        return service.getAchievements();
    }

    @Override
    public Observable<AchievementsResponse> getAchievementsProgress() {
        return service.getAchievementsProgress();
    }

    @Override
    public Observable<AchievementLevels> getLevels() {
        return service.getLevels();
    }
}

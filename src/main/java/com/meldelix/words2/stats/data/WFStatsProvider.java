/*
 * Fetches user stats and rivalry stats for a list of user ids from the stats service that the base
 * provider builds from getServiceClass. Each call joins its id list with commas, so [12, 34]
 * becomes "12,34", and its field list the same way. The callback variants enqueue the call and
 * route the result through WFServiceCallback, and the third method returns an rx Observable.
 */
package com.meldelix.words2.stats.data;

import android.text.TextUtils;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class WFStatsProvider extends WFBaseProvider<WFStatsService> implements StatsProvider {

    @Inject
    public WFStatsProvider(@Named("wf_okhttp_client") OkHttpClient client,
                           @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl,
                           WFServiceConverterFactory factory) {
        super(client, gameType, baseUrl, factory);
    }

    @Override
    public Class<WFStatsService> getServiceClass() {
        return WFStatsService.class;
    }

    @Override
    public void fetchUserStats(List<Long> opponentIds, boolean includeTournaments, List<String> fields, IRemoteServiceCallback<Map<Long,JSONObject>> callback) {
        // The service's last argument gets the inverse of includeTournaments in this call and in
        // the callback rivalry call below.
        service.fetchUserStats(TextUtils.join(",", opponentIds), TextUtils.join(",", fields), !includeTournaments).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchRivalryStats(List<Long> ids, boolean includeTournaments, IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
        service.fetchRivalryStats(TextUtils.join(",", ids), !includeTournaments).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> userIds, boolean includeTournaments) {
        // Here includeTournaments is passed unchanged, and the request runs only when the returned
        // Observable is subscribed to.
        return service.fetchRivalryStatsObservable(TextUtils.join(",", userIds), includeTournaments);
    }
}

/*
 * Singleton leaderboard network client. WFBaseProvider receives the injected HTTP client, game
 * type, base URL and converter factory, and this class maps the LeaderboardProvider operations
 * onto the inherited service.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import rx.Observable;

@Singleton
public class WFLeaderboardProvider extends WFBaseProvider<WFLeaderboardService>
    implements LeaderboardProvider {
  @Inject
  public WFLeaderboardProvider(
      @Named("wf_okhttp_client") OkHttpClient okHttpClient,
      @Named("game_type") String gameId,
      @Named("base_url") String baseUrl,
      WFServiceConverterFactory converterFactory) {
    super(okHttpClient, gameId, baseUrl, converterFactory);
  }

  @Override
  public Class<WFLeaderboardService> getServiceClass() {
    return WFLeaderboardService.class;
  }

  @Override
  public void optOutFromLeaderboard(IRemoteServiceCallback<Void> callback) {
    // Calls the opt-out endpoint with true and enqueues the call asynchronously; the outcome
    // reaches the caller's IRemoteServiceCallback through the WFServiceCallback wrapper.
    service.optOutFromLeaderboard(true).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public Observable<LeaderboardData> fetchLeaderboardObservable(List<Long> participantIds, String filter, String localeCode) {
    // Returns the service's Observable as it is, with no scheduling, mapping or error handling
    // added here.
    return service.fetchLeaderboardObservable(participantIds, filter, localeCode);
  }
}

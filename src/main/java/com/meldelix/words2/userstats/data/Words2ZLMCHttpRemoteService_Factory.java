/*
 * Dagger factory for Words2ZLMCHttpRemoteService: get resolves the W2BuzzStatsProvider and
 * ZProfileProvider providers and builds a new service on each call. It asks for the concrete stats
 * provider type because that is what the service's constructor takes.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.zlmc.data.ZProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZLMCHttpRemoteService_Factory implements Factory<Words2ZLMCHttpRemoteService> {
  private final Provider<W2BuzzStatsProvider> buzzStatsProviderProvider;

  private final Provider<ZProfileProvider> profileProviderProvider;

  public Words2ZLMCHttpRemoteService_Factory(Provider<W2BuzzStatsProvider> buzzStatsProviderProvider,
      Provider<ZProfileProvider> profileProviderProvider) {
    this.buzzStatsProviderProvider = buzzStatsProviderProvider;
    this.profileProviderProvider = profileProviderProvider;
  }

  @Override
  public Words2ZLMCHttpRemoteService get() {
    return new Words2ZLMCHttpRemoteService(buzzStatsProviderProvider.get(), profileProviderProvider.get());
  }

  /**
   * create keeps the providers for later get calls, while newWords2ZLMCHttpRemoteService builds at
   * once from instances the caller has already resolved.
   */
  public static Factory<Words2ZLMCHttpRemoteService> create(Provider<W2BuzzStatsProvider> buzzStatsProviderProvider,
      Provider<ZProfileProvider> profileProviderProvider) {
    return new Words2ZLMCHttpRemoteService_Factory(buzzStatsProviderProvider, profileProviderProvider);
  }

  public static Words2ZLMCHttpRemoteService newWords2ZLMCHttpRemoteService(W2BuzzStatsProvider buzzStatsProvider, ZProfileProvider profileProvider) {
    return new Words2ZLMCHttpRemoteService(buzzStatsProvider, profileProvider);
  }
}

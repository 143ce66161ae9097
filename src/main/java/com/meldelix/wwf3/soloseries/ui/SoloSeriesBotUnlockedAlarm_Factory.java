/*
 * Dagger Factory for SoloSeriesBotUnlockedAlarm that holds one Provider for each of the four
 * constructor arguments. Every get() constructs a new instance, so any reuse of a single instance
 * must come from whatever wraps this factory.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBotUnlockedAlarm_Factory implements Factory<SoloSeriesBotUnlockedAlarm> {
  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  public SoloSeriesBotUnlockedAlarm_Factory(Provider<W3SoloSeriesRepository> repositoryProvider, Provider<Words2Application> appProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public SoloSeriesBotUnlockedAlarm get() {  
    // Providers are queried in constructor order: repository, application, taxonomy helper, then
    // server time provider.
    return new SoloSeriesBotUnlockedAlarm(repositoryProvider.get(), appProvider.get(), taxonomyHelperProvider.get(), serverTimeProvider.get());
  }

  public static Factory<SoloSeriesBotUnlockedAlarm> create(Provider<W3SoloSeriesRepository> repositoryProvider, Provider<Words2Application> appProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProvider) {  
    // create only wraps the four providers; nothing is resolved until get() is called.
    return new SoloSeriesBotUnlockedAlarm_Factory(repositoryProvider, appProvider, taxonomyHelperProvider, serverTimeProvider);
  }
}

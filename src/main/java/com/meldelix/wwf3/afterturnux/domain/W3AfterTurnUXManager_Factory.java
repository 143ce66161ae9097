/*
 * Builds W3AfterTurnUXManager instances for Dagger from thirteen providers, one for each
 * constructor argument. The static create method wraps the providers in a factory, and get
 * resolves every provider and calls the manager's constructor with the results. The factory keeps
 * no instance of its own; each get call constructs a new manager.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.gson.Gson;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3AfterTurnUXManager_Factory implements Factory<W3AfterTurnUXManager> {
  /**
   * Each provider is kept unresolved, so its dependency is looked up only when get is called and
   * not when the factory is created.
   */
  private final Provider<W3AfterTurnUXEOSConfig> eosConfigProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are stored as given, one field each. Their order matches the manager
   * constructor's argument order, which get depends on.
   */
  public W3AfterTurnUXManager_Factory(Provider<W3AfterTurnUXEOSConfig> eosConfigProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameSimulator> gameSimulatorProvider, Provider<CoopManager> coopManagerProvider, Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider, Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Gson> gsonProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new manager from the results, so it
   * never reuses an earlier instance.
   */
  @Override
  public W3AfterTurnUXManager get() {
    // The arguments follow the constructor's parameter order exactly. Since many types differ only
    // by provider, reordering the constructor means changing this call to match.
    return new W3AfterTurnUXManager(eosConfigProvider.get(), gameCenterProvider.get(), userCenterProvider.get(), gameSimulatorProvider.get(), coopManagerProvider.get(), soloSeriesEOSConfigProvider.get(), soloSeriesActiveGameManagerProvider.get(), soloSeriesStateManagerProvider.get(), soloSeriesRepositoryProvider.get(), discoverManagerProvider.get(), matchOfTheDayManagerProvider.get(), deepLinkManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that wraps the thirteen providers in a new factory. It does no resolving
   * itself; values are fetched only when get is called.
   */
  public static Factory<W3AfterTurnUXManager> create(Provider<W3AfterTurnUXEOSConfig> eosConfigProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameSimulator> gameSimulatorProvider, Provider<CoopManager> coopManagerProvider, Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider, Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Gson> gsonProvider) {
    return new W3AfterTurnUXManager_Factory(eosConfigProvider, gameCenterProvider, userCenterProvider, gameSimulatorProvider, coopManagerProvider, soloSeriesEOSConfigProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider, soloSeriesRepositoryProvider, discoverManagerProvider, matchOfTheDayManagerProvider, deepLinkManagerProvider, gsonProvider);
  }
}

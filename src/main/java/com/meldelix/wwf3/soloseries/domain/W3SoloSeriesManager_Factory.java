/*
 * Assembles a W3SoloSeriesManager from fourteen collaborators covering EOS configuration, the
 * series repository, game, polling and state management, eventing, logging, notifications and the
 * UI protocol. The constructor and create() only store Provider handles, and nothing is resolved
 * until get(). get() asks every provider once and passes the results by position to the manager's
 * constructor. Because providers are kept instead of instances, the factory can be wired before
 * any collaborator exists, and each manager is built from whatever the providers return at that
 * moment.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesManager_Factory implements Factory<W3SoloSeriesManager> {
  /**
   * Supplies the solo series EOS config, the type that W3SoloSeriesEOSConfig_Factory in this
   * package builds from an event bus, an EOS manager and an exception logger.
   */
  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEosConfigProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesPollingManager> pollingManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3SoloSeriesNotificationsManager> notificationsManagerProvider;

  private final Provider<W3SoloSeriesProtocol> protocolProvider;

  /**
   * Supplies the notifications switch object. That class reads master_on only in initialize() and
   * clears it in logout(), so the manager sees false before initialize() has run and after a
   * logout.
   */
  private final Provider<W3SoloSeriesNotifsEOSConfig> notifsEosConfigProvider;

  /**
   * Only stores the providers and calls none of them, so no collaborator is created or checked
   * here. A null provider would surface only later, as a NullPointerException in get().
   */
  public W3SoloSeriesManager_Factory(
      Provider<W3SoloSeriesEOSConfig> soloSeriesEosConfigProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesPollingManager> pollingManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesNotificationsManager> notificationsManagerProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEosConfigProvider) {
    this.soloSeriesEosConfigProvider = soloSeriesEosConfigProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.pollingManagerProvider = pollingManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.protocolProvider = protocolProvider;
    this.notifsEosConfigProvider = notifsEosConfigProvider;
  }

  /**
   * Every call resolves all fourteen providers again and builds a new manager. Arguments follow
   * the field order, and that order has to match the manager's constructor parameters.
   */
  @Override
  public W3SoloSeriesManager get() {
    return new W3SoloSeriesManager(
        soloSeriesEosConfigProvider.get(),
        soloSeriesRepositoryProvider.get(),
        challengeManagerProvider.get(),
        zoomControllerProvider.get(),
        eosManagerProvider.get(),
        inventoryManagerProvider.get(),
        activeGameManagerProvider.get(),
        pollingManagerProvider.get(),
        stateManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        notificationsManagerProvider.get(),
        protocolProvider.get(),
        notifsEosConfigProvider.get());
  }

  /**
   * Static shortcut for the constructor with the identical parameter order. It is typed as
   * Factory, so callers can hold it without naming this class.
   */
  public static Factory<W3SoloSeriesManager> create(
      Provider<W3SoloSeriesEOSConfig> soloSeriesEosConfigProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesPollingManager> pollingManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesNotificationsManager> notificationsManagerProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEosConfigProvider) {
    return new W3SoloSeriesManager_Factory(
        soloSeriesEosConfigProvider,
        soloSeriesRepositoryProvider,
        challengeManagerProvider,
        zoomControllerProvider,
        eosManagerProvider,
        inventoryManagerProvider,
        activeGameManagerProvider,
        pollingManagerProvider,
        stateManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        notificationsManagerProvider,
        protocolProvider,
        notifsEosConfigProvider);
  }
}

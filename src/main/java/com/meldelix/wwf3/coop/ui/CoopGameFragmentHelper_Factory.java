/*
 * Dagger factory that builds CoopGameFragmentHelper instances from eight providers, one per
 * constructor parameter. The providers are stored at construction and only resolved inside get(),
 * so every dependency is looked up at the moment a helper is built. Each get() creates a fresh
 * helper, and because the helper's constructor registers for APP_DISCONNECTED and subscribes to
 * coop updates, each instance has to be detached on its own.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameFragmentHelper_Factory implements Factory<CoopGameFragmentHelper> {
  /**
   * Kept as providers rather than instances so nothing is fetched until get() runs.
   */
  private final Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<GameCenter> words2GameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopProtocol> coopProtocolProvider;

  public CoopGameFragmentHelper_Factory(Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider, Provider<EventBus> eventBusProvider, Provider<CoopUtils> coopUtilsProvider, Provider<CoopManager> coopManagerProvider, Provider<GameCenter> words2GameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopProtocol> coopProtocolProvider) {
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.coopErrorDialogNavigatorProvider = coopErrorDialogNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.words2GameCenterProvider = words2GameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopProtocolProvider = coopProtocolProvider;
  }

  @Override
  public CoopGameFragmentHelper get() {
    // Arguments are passed in the exact order of the helper's constructor; that constructor also
    // reads the current CoopGameManager from GameCenter, so the manager should be set before this
    // runs, otherwise the GameNotFoundException is swallowed and the coop manager is never given
    // the party data.
    return new CoopGameFragmentHelper(
        offlineDialogNavigatorProvider.get(), coopErrorDialogNavigatorProvider.get(), eventBusProvider.get(), coopUtilsProvider.get(), coopManagerProvider.get(), words2GameCenterProvider.get(), exceptionLoggerProvider.get(), coopProtocolProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<CoopGameFragmentHelper> create(Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider, Provider<EventBus> eventBusProvider, Provider<CoopUtils> coopUtilsProvider, Provider<CoopManager> coopManagerProvider, Provider<GameCenter> words2GameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopProtocol> coopProtocolProvider) {
    return new CoopGameFragmentHelper_Factory(offlineDialogNavigatorProvider, coopErrorDialogNavigatorProvider, eventBusProvider, coopUtilsProvider, coopManagerProvider, words2GameCenterProvider, exceptionLoggerProvider, coopProtocolProvider);
  }
}

/*
 * Dagger factory that builds a MemoriesDialogPresenter from twelve providers, one for each
 * constructor parameter. It only stores the providers. Every get() takes one value from each
 * provider and passes them to the constructor in its declared order, so each call yields a new
 * presenter. The static create() builds the same kind of factory as the constructor does.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesDialogPresenter_Factory implements Factory<MemoriesDialogPresenter> {
  /**
   * There is one provider for each presenter constructor parameter, kept in the same order.
   */
  private final Provider<MemoriesDialogView> viewProvider;
  private final Provider<DialogMvpManager> dialogMvpManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<MemoriesDialogData> dialogDataProvider;
  private final Provider<MemoriesManager> memoriesManagerProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;
  private final Provider<MemoriesEOSConfig> eosConfigProvider;
  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  public MemoriesDialogPresenter_Factory(
      Provider<MemoriesDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MemoriesDialogData> dialogDataProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MemoriesEOSConfig> eosConfigProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    // Providers are stored as given; none is called or checked until get().
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.dialogDataProvider = dialogDataProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Nothing is cached between calls: calling get() twice builds two presenters, each with its own
   * gameCallback and game field.
   */
  @Override
  public MemoriesDialogPresenter get() {
    // Providers are asked in argument order, view first and taxonomyHelper last; whether each
    // provider returns a shared or a new dependency is up to that provider.
    return new MemoriesDialogPresenter(
      viewProvider.get(), 
      dialogMvpManagerProvider.get(), 
      eventBusProvider.get(), 
      memoryLeakMonitorProvider.get(), 
      dialogDataProvider.get(), 
      memoriesManagerProvider.get(), 
      gameCreateManagerProvider.get(), 
      exceptionLoggerProvider.get(), 
      gameNavigatorFactoryProvider.get(), 
      lapserInviteManagerProvider.get(), 
      eosConfigProvider.get(), 
      taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that does nothing beyond wrapping the twelve providers in a new factory.
   */
  public static Factory<MemoriesDialogPresenter> create(
      Provider<MemoriesDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MemoriesDialogData> dialogDataProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MemoriesEOSConfig> eosConfigProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    return new MemoriesDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        dialogDataProvider,
        memoriesManagerProvider,
        gameCreateManagerProvider,
        exceptionLoggerProvider,
        gameNavigatorFactoryProvider,
        lapserInviteManagerProvider,
        eosConfigProvider,
        taxonomyHelperProvider);
  }
}

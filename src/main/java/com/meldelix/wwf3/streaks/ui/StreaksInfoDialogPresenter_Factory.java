/*
 * Creates StreaksInfoDialogPresenter instances for dependency injection from five providers, one
 * per constructor argument. The constructor and the static create method only store the providers.
 * Nothing is resolved until get, and each get resolves all five again and builds a new presenter.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksInfoDialogPresenter_Factory implements Factory<StreaksInfoDialogPresenter> {
  /**
   * Each provider field is final and set once in the constructor, in the same order as the
   * presenter constructor's parameters.
   */
  private final Provider<StreaksInfoDialogView> viewProvider;

  private final Provider<DialogMvpManager> mvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<StreaksEOSConfig> eosConfigProvider;

  public StreaksInfoDialogPresenter_Factory(Provider<StreaksInfoDialogView> viewProvider,
      Provider<DialogMvpManager> mvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<StreaksEOSConfig> eosConfigProvider) {
    this.viewProvider = viewProvider;
    this.mvpManagerProvider = mvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public StreaksInfoDialogPresenter get() {
    // Arguments follow the presenter constructor's order: view, dialog manager, event bus, leak
    // monitor, then streaks config. No instance is cached, so two get calls give two presenters.
    return new StreaksInfoDialogPresenter(viewProvider.get(), mvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), eosConfigProvider.get());
  }

  /**
   * Static entry point, equivalent to the constructor, that returns the factory under its Factory
   * interface type.
   */
  public static Factory<StreaksInfoDialogPresenter> create(
      Provider<StreaksInfoDialogView> viewProvider,
      Provider<DialogMvpManager> mvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<StreaksEOSConfig> eosConfigProvider) {
    return new StreaksInfoDialogPresenter_Factory(viewProvider, mvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider, eosConfigProvider);
  }
}

/*
 * Dagger factory for LoadingDialogPresenter. It holds one Provider per constructor argument and
 * asks each of them for a value only when get is called, so every get builds a new presenter from
 * freshly provided parts. The static helpers either wrap a set of providers or build a presenter
 * directly from ready values.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogPresenter_Factory implements Factory<LoadingDialogPresenter> {
  /**
   * Supplies the dialog view, normally through the LoadingDxModule binding, which returns the view
   * held by the module.
   */
  private final Provider<LoadingDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public LoadingDialogPresenter_Factory(Provider<LoadingDialogView> viewProvider, Provider<DialogMvpManager> dialogManagerProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    this.viewProvider = viewProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
  }

  @Override
  public LoadingDialogPresenter get() {
    // The providers are read in constructor-argument order on every call, so a provider without
    // scoping also yields new view, manager, bus and monitor objects each time.
    return new LoadingDialogPresenter(viewProvider.get(), dialogManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get());
  }

  public static Factory<LoadingDialogPresenter> create(Provider<LoadingDialogView> viewProvider, Provider<DialogMvpManager> dialogManagerProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    return new LoadingDialogPresenter_Factory(viewProvider, dialogManagerProvider, eventBusProvider, memoryLeakMonitorProvider);
  }

  /**
   * Skips the providers entirely: the caller passes ready instances, and they reach the presenter
   * as given.
   */
  public static LoadingDialogPresenter newLoadingDialogPresenter(LoadingDialogView view, DialogMvpManager dialogManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor) {
    return new LoadingDialogPresenter(view, dialogManager, eventBus, memoryLeakMonitor);
  }
}

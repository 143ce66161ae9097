/*
 * Dagger factory that builds a DebugMenuDialogPresenter from eight providers, one for each
 * constructor parameter and in the same order. get asks every provider again on each call, so each
 * call yields a new presenter. create wraps providers for use in the graph, and
 * newDebugMenuDialogPresenter builds a presenter from plain values without providers.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuDialogPresenter_Factory implements Factory<DebugMenuDialogPresenter> {
  private final Provider<DebugMenuDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The three String providers are told apart only by their position. They must be passed in
   * title, hint, default-value order, because swapping two of them would mix up the dialog's text
   * without any type error.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> hintProvider;

  private final Provider<String> defaultValueProvider;

  private final Provider<AppModelCallback<String>> debugMenuDialogCallbackProvider;

  public DebugMenuDialogPresenter_Factory(
      Provider<DebugMenuDialogView> viewProvider,
      Provider<DialogMvpManager> dialogManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> debugMenuDialogCallbackProvider) {
    this.viewProvider = viewProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.titleProvider = titleProvider;
    this.hintProvider = hintProvider;
    this.defaultValueProvider = defaultValueProvider;
    this.debugMenuDialogCallbackProvider = debugMenuDialogCallbackProvider;
  }

  @Override
  public DebugMenuDialogPresenter get() {
    // Nothing is cached here: two get calls create two presenters, each built from what the
    // providers return at that moment. A provider that throws stops construction before the
    // presenter exists.
    return new DebugMenuDialogPresenter(
        viewProvider.get(),
        dialogManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        titleProvider.get(),
        hintProvider.get(),
        defaultValueProvider.get(),
        debugMenuDialogCallbackProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static Factory<DebugMenuDialogPresenter> create(
      Provider<DebugMenuDialogView> viewProvider,
      Provider<DialogMvpManager> dialogManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> debugMenuDialogCallbackProvider) {
    return new DebugMenuDialogPresenter_Factory(
        viewProvider,
        dialogManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        titleProvider,
        hintProvider,
        defaultValueProvider,
        debugMenuDialogCallbackProvider);
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks, so a null
   * passes straight through to the presenter.
   */
  public static DebugMenuDialogPresenter newDebugMenuDialogPresenter(
      DebugMenuDialogView view,
      DialogMvpManager dialogManager,
      EventBus eventBus,
      MemoryLeakMonitor memoryLeakMonitor,
      String title,
      String hint,
      String defaultValue,
      AppModelCallback<String> debugMenuDialogCallback) {
    return new DebugMenuDialogPresenter(
        view,
        dialogManager,
        eventBus,
        memoryLeakMonitor,
        title,
        hint,
        defaultValue,
        debugMenuDialogCallback);
  }
}

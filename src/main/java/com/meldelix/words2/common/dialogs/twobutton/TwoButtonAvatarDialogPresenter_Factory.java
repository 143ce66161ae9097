/*
 * Dagger factory that creates a TwoButtonAvatarDialogPresenter from six providers, one per
 * constructor parameter. The providers are held until get() is called. Each call resolves all six
 * in constructor order and returns a new presenter. create() is a static alternative to the
 * constructor.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter.DialogResultCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoButtonAvatarDialogPresenter_Factory implements Factory<TwoButtonAvatarDialogPresenter> {
  /**
   * Each provider field is final and set once in the constructor; none is invoked before get().
   */
  private final Provider<TwoButtonAvatarDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<DialogResultCallback<Void>> callbackProvider;

  private final Provider<TwoButtonAvatarDialogPresenterData> dataProvider;

  public TwoButtonAvatarDialogPresenter_Factory(
      Provider<TwoButtonAvatarDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<DialogResultCallback<Void>> callbackProvider,
      Provider<TwoButtonAvatarDialogPresenterData> dataProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.callbackProvider = callbackProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Unlike the single-button factory, this one passes no image loader, which matches the
   * presenter's six-argument constructor.
   */
  @Override
  public TwoButtonAvatarDialogPresenter get() {
    return new TwoButtonAvatarDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        callbackProvider.get(),
        dataProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface; arguments must be given in the
   * constructor's order.
   */
  public static Factory<TwoButtonAvatarDialogPresenter> create(
      Provider<TwoButtonAvatarDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<DialogResultCallback<Void>> callbackProvider,
      Provider<TwoButtonAvatarDialogPresenterData> dataProvider) {
    return new TwoButtonAvatarDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        callbackProvider,
        dataProvider);
  }
}

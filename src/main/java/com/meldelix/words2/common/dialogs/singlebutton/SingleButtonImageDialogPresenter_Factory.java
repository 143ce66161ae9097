/*
 * Dagger factory that builds a SingleButtonImageDialogPresenter from seven providers, one for each
 * presenter constructor parameter. The providers are stored at construction and are queried only
 * inside get(), so each dependency is resolved at the moment a presenter is requested. They are
 * resolved in the same order as the presenter constructor's parameters. create() is a static entry
 * point that wraps the constructor and returns the instance typed as Factory.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter.DialogResultCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleButtonImageDialogPresenter_Factory implements Factory<SingleButtonImageDialogPresenter> {
  /**
   * Each provider field is final and assigned once in the constructor; none is invoked before
   * get().
   */
  private final Provider<SingleButtonImageDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<DialogResultCallback<Void>> callbackProvider;

  private final Provider<SingleButtonImageDialogPresenterData> dataProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public SingleButtonImageDialogPresenter_Factory(
      Provider<SingleButtonImageDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<DialogResultCallback<Void>> callbackProvider,
      Provider<SingleButtonImageDialogPresenterData> dataProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.callbackProvider = callbackProvider;
    this.dataProvider = dataProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  /**
   * Builds a new presenter on every call. Whether the view, data, callback or image loader are
   * shared between presenters depends on what each provider returns, because this method only
   * calls get() on all seven in turn.
   */
  @Override
  public SingleButtonImageDialogPresenter get() {
    return new SingleButtonImageDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        callbackProvider.get(),
        dataProvider.get(),
        imageLoaderManagerProvider.get());
  }

  /**
   * Same as calling the constructor directly, with the same argument order. Returning the Factory
   * interface type keeps callers independent of this concrete class.
   */
  public static Factory<SingleButtonImageDialogPresenter> create(
      Provider<SingleButtonImageDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<DialogResultCallback<Void>> callbackProvider,
      Provider<SingleButtonImageDialogPresenterData> dataProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new SingleButtonImageDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        callbackProvider,
        dataProvider,
        imageLoaderManagerProvider);
  }
}

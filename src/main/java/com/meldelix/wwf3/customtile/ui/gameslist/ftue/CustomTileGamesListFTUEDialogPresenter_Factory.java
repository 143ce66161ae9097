/*
 * Dagger factory for CustomTileGamesListFTUEDialogPresenter that holds one Provider for each
 * constructor dependency. Each get reads all eight providers in constructor order and passes the
 * results to a new presenter, so whether dependencies are shared depends on the providers, not on
 * this class. The static create wraps the same eight providers in a new factory without caching
 * it.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEDialogPresenter_Factory implements Factory<CustomTileGamesListFTUEDialogPresenter> {
  /**
   * Supplies the dialog view, which becomes the presenter's first constructor argument and is
   * passed on to its base class.
   */
  private final Provider<CustomTileGamesListFTUEDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<CustomTileGamesListFTUEPopupReceiver> popupReceiverProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GetCustomTileAssetUseCase> assetUseCaseProvider;

  /**
   * All eight provider types differ, so passing the arguments in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public CustomTileGamesListFTUEDialogPresenter_Factory(
      Provider<CustomTileGamesListFTUEDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<CustomTileGamesListFTUEPopupReceiver> popupReceiverProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetCustomTileAssetUseCase> assetUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.popupReceiverProvider = popupReceiverProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.assetUseCaseProvider = assetUseCaseProvider;
  }

  @Override
  public CustomTileGamesListFTUEDialogPresenter get() {
    // Every call asks each provider again and builds a new presenter. The presenter passes the
    // view, manager, event bus and leak monitor to its base class and keeps the receiver, popup
    // manager, taxonomy helper and asset use case itself.
    return new CustomTileGamesListFTUEDialogPresenter(viewProvider.get(), dialogMvpManagerProvider.get(), popupReceiverProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), popupManagerProvider.get(), taxonomyHelperProvider.get(), assetUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a distinct factory with the given
   * providers.
   */
  public static Factory<CustomTileGamesListFTUEDialogPresenter> create(
      Provider<CustomTileGamesListFTUEDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<CustomTileGamesListFTUEPopupReceiver> popupReceiverProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetCustomTileAssetUseCase> assetUseCaseProvider) {
    return new CustomTileGamesListFTUEDialogPresenter_Factory(viewProvider, dialogMvpManagerProvider, popupReceiverProvider, eventBusProvider, memoryLeakMonitorProvider, popupManagerProvider, taxonomyHelperProvider, assetUseCaseProvider);
  }
}

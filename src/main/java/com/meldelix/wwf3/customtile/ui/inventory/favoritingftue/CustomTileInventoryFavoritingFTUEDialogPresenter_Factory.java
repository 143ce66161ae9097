/*
 * Dagger Factory for the favoriting FTUE dialog presenter, keeping one Provider for each presenter
 * constructor argument. Building the factory resolves nothing; only get() calls the providers,
 * once each per presenter, and passes the results by position to the constructor. The field and
 * argument order must therefore track that constructor whenever it changes. Whether each get()
 * yields shared or fresh dependencies depends on how those providers are scoped.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFavoritingFTUEUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFavoritingFTUEDialogPresenter_Factory implements Factory<CustomTileInventoryFavoritingFTUEDialogPresenter> {
  private final Provider<CustomTileInventoryFavoritingFTUEDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> useCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public CustomTileInventoryFavoritingFTUEDialogPresenter_Factory(
      Provider<CustomTileInventoryFavoritingFTUEDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> useCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
  }

  @Override
  public CustomTileInventoryFavoritingFTUEDialogPresenter get() {
    // Order is view, dialog manager, use case, event bus, leak monitor; each provider is called
    // exactly once for each presenter built.
    return new CustomTileInventoryFavoritingFTUEDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        useCaseProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get());
  }

  public static Factory<CustomTileInventoryFavoritingFTUEDialogPresenter> create(
      Provider<CustomTileInventoryFavoritingFTUEDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> useCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    // Only stores the providers in a new factory; none is called until get().
    return new CustomTileInventoryFavoritingFTUEDialogPresenter_Factory(
        viewProvider, dialogMvpManagerProvider, useCaseProvider, eventBusProvider, memoryLeakMonitorProvider);
  }
}

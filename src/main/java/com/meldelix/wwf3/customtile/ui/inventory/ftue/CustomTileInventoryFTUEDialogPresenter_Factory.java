/*
 * Dagger Factory that builds a CustomTileInventoryFTUEDialogPresenter from seven providers, one
 * for each constructor parameter. The providers are stored at construction and asked for their
 * values only inside get(). As a result, each get() creates a new presenter and makes a new
 * request to every provider. create() is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFTUEDialogPresenter_Factory implements Factory<CustomTileInventoryFTUEDialogPresenter> {
  /**
   * Provides the dialog view the presenter is built for. It is the first constructor argument and
   * also goes to BaseDialogPresenter.
   */
  private final Provider<CustomTileInventoryFTUEDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenUseCaseProvider;

  /**
   * Provides the use case that the presenter runs when the dialog closes.
   */
  private final Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> markFavoritingFTUEShownUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Its value is passed to the presenter constructor as the last argument, matching the
   * constructor's parameter order.
   */
  private final Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider;

  public CustomTileInventoryFTUEDialogPresenter_Factory(Provider<CustomTileInventoryFTUEDialogView> viewProvider, Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenUseCaseProvider, Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> markFavoritingFTUEShownUseCaseProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider) {  
    this.viewProvider = viewProvider;

    this.dialogMvpManagerProvider = dialogMvpManagerProvider;

    this.markSeenUseCaseProvider = markSeenUseCaseProvider;

    this.markFavoritingFTUEShownUseCaseProvider = markFavoritingFTUEShownUseCaseProvider;

    this.eventBusProvider = eventBusProvider;

    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;

    this.getAssetUseCaseProvider = getAssetUseCaseProvider;

  }

  @Override
  public CustomTileInventoryFTUEDialogPresenter get() {  
    // The arguments follow the constructor order: view, dialog manager, mark-seen use case,
    // favoriting use case, event bus, leak monitor, asset use case. All seven types differ, so
    // passing providers in the wrong order would fail to compile.
    return new CustomTileInventoryFTUEDialogPresenter(viewProvider.get(), dialogMvpManagerProvider.get(), markSeenUseCaseProvider.get(), markFavoritingFTUEShownUseCaseProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), getAssetUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. It keeps no instance, so every call returns a new
   * factory.
   */
  public static Factory<CustomTileInventoryFTUEDialogPresenter> create(Provider<CustomTileInventoryFTUEDialogView> viewProvider, Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenUseCaseProvider, Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> markFavoritingFTUEShownUseCaseProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider) {

    return new CustomTileInventoryFTUEDialogPresenter_Factory(viewProvider, dialogMvpManagerProvider, markSeenUseCaseProvider, markFavoritingFTUEShownUseCaseProvider, eventBusProvider, memoryLeakMonitorProvider, getAssetUseCaseProvider);

  }

}

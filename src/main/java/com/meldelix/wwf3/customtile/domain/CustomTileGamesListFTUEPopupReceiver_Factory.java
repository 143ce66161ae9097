/*
 * Dagger factory that builds CustomTileGamesListFTUEPopupReceiver instances from three providers.
 * Each get() asks every provider for a value and constructs a new receiver, and that receiver's
 * constructor registers it with the popup manager, so two get() calls lead to two registrations.
 * create() only wraps the providers and builds nothing.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEPopupReceiver_Factory implements Factory<CustomTileGamesListFTUEPopupReceiver> {
  private final Provider<CustomTileGamesListFTUEDialogNavigatorFactory> dialogNavigatorFactoryProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public CustomTileGamesListFTUEPopupReceiver_Factory(Provider<CustomTileGamesListFTUEDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<PopupManager> popupManagerProvider) {
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public CustomTileGamesListFTUEPopupReceiver get() {
    // Values go in the constructor's parameter order: navigator factory, tile manager, popup
    // manager.
    return new CustomTileGamesListFTUEPopupReceiver(dialogNavigatorFactoryProvider.get(), customTileManagerProvider.get(), popupManagerProvider.get());
  }

  public static Factory<CustomTileGamesListFTUEPopupReceiver> create(Provider<CustomTileGamesListFTUEDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<PopupManager> popupManagerProvider) {
    return new CustomTileGamesListFTUEPopupReceiver_Factory(dialogNavigatorFactoryProvider, customTileManagerProvider, popupManagerProvider);
  }
}

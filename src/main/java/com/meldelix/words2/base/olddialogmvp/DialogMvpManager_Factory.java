/*
 * Dagger factory for DialogMvpManager. Each get pulls a PopupManager from its provider and builds
 * a new manager around it.
 */
package com.meldelix.words2.base.olddialogmvp;

import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogMvpManager_Factory implements Factory<DialogMvpManager> {
  private final Provider<PopupManager> popupManagerProvider;

  public DialogMvpManager_Factory(Provider<PopupManager> popupManagerProvider) {
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public DialogMvpManager get() {
    // A new manager per call; any sharing comes from how the provider and the component are
    // scoped.
    return new DialogMvpManager(popupManagerProvider.get());
  }

  public static Factory<DialogMvpManager> create(Provider<PopupManager> popupManagerProvider) {
    return new DialogMvpManager_Factory(popupManagerProvider);
  }

  /**
   * Builds a manager straight from a PopupManager the caller already holds, without the provider.
   */
  public static DialogMvpManager newDialogMvpManager(PopupManager popupManager) {
    return new DialogMvpManager(popupManager);
  }
}

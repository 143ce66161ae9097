/*
 * Dagger members injector for the FTUE dialog, holding three providers and passing a value from
 * each to the base dialog's static field setters.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEDialogView_MembersInjector
    implements MembersInjector<CustomTileGamesListFTUEDialogView> {
  private final Provider<CustomTileGamesListFTUEDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public CustomTileGamesListFTUEDialogView_MembersInjector(
      Provider<CustomTileGamesListFTUEDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, 
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<CustomTileGamesListFTUEDialogView> create(
      Provider<CustomTileGamesListFTUEDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, 
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new CustomTileGamesListFTUEDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(CustomTileGamesListFTUEDialogView instance) {
    // Each provider's get is called once per injection, and the result is written into the field
    // inherited from BaseDialogView.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
  }
}

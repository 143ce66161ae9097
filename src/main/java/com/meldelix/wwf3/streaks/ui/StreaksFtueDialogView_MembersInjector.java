/*
 * Fills the injected fields of a StreaksFtueDialogView. The presenter, lifecycle relay and
 * lifecycle listener are declared on the base view, and the popup manager is declared on this
 * view. The class holds one provider for each field. Each injectMembers call pulls a value from
 * every provider and writes it into the given instance. The static create method does the same job
 * as the constructor.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StreaksFtueDialogView_MembersInjector implements MembersInjector<StreaksFtueDialogView> {
  private final Provider<StreaksFtueDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public StreaksFtueDialogView_MembersInjector(Provider<StreaksFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  public static MembersInjector<StreaksFtueDialogView> create(
      Provider<StreaksFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new StreaksFtueDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(StreaksFtueDialogView instance) {
    // The base class fields are set first, through the base injector's helpers, and this class's
    // own field is set last.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  public static void injectMPopupManager(StreaksFtueDialogView instance,
      PopupManager mPopupManager) {
    // A direct field write, which works because popupManager is package-private and this class is
    // in the same package.
    instance.popupManager = mPopupManager;
  }
}

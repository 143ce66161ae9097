/*
 * Fills the dialog view's injected fields. The presenter, lifecycle relay and lifecycle listener
 * go through the base dialog view's injector helpers, and the popup manager is set directly on the
 * view's package-private field. Each provider's get() is called on every injection, so the
 * providers decide whether instances are shared.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsGameslistFtueDialogView_MembersInjector implements MembersInjector<AchievementsGameslistFtueDialogView> {
  private final Provider<AchievementsGameslistFtueDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public AchievementsGameslistFtueDialogView_MembersInjector(Provider<AchievementsGameslistFtueDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider, Provider<PopupManager> popupManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Static entry point that wraps the four providers, doing the same as the constructor.
   */
  public static MembersInjector<AchievementsGameslistFtueDialogView> create(Provider<AchievementsGameslistFtueDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider, Provider<PopupManager> popupManagerProvider) {
    return new AchievementsGameslistFtueDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(AchievementsGameslistFtueDialogView instance) {
    // Base-class fields are injected before the subclass field, in the order presenter, relay,
    // then listener.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  public static void injectMPopupManager(AchievementsGameslistFtueDialogView instance, PopupManager mPopupManager) {
    // Writes the field directly, which works because the field is package-private in the same
    // package.
    instance.popupManager = mPopupManager;
  }
}

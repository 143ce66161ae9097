/*
 * Fills in the three dependencies that AchievementTiersCarouselDialogView inherits from
 * BaseDialogView: its presenter, its view lifecycle relay and its view lifecycle listener. The
 * providers are stored at construction. Each injectMembers call fetches a value from every
 * provider and passes it to BaseDialogView_MembersInjector's helpers, which do the actual field
 * writes.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementTiersCarouselDialogView_MembersInjector implements MembersInjector<AchievementTiersCarouselDialogView> {
  private final Provider<AchievementTiersCarouselDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementTiersCarouselDialogView_MembersInjector(
      Provider<AchievementTiersCarouselDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * This static method does the same as the constructor, but its result is typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AchievementTiersCarouselDialogView> create(
      Provider<AchievementTiersCarouselDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new AchievementTiersCarouselDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(AchievementTiersCarouselDialogView instance) {  
    // The presenter provider is asked again on every injection. Whether the same presenter comes
    // back depends on that provider's scope.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}

/*
 * Fills the three injected fields of the achievements-list first-visit dialog view by taking one
 * value from each stored provider and passing it to the base dialog view's static injection
 * helpers. The providers are fixed at construction, either directly or through create.
 * injectMembers can run on any number of view instances, and each call asks every provider again.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsListFtueDialogView_MembersInjector implements MembersInjector<AchievementsListFtueDialogView> {
  /**
   * Supplies the presenter; together with the next two providers, this is all the dialog view
   * receives from this injector.
   */
  private final Provider<AchievementsListFtueDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementsListFtueDialogView_MembersInjector(
      Provider<AchievementsListFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;  
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;  
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<AchievementsListFtueDialogView> create(
      Provider<AchievementsListFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
      return new AchievementsListFtueDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(AchievementsListFtueDialogView instance) {  
    // The three fields are declared on the base dialog view, so its injector's static setters are
    // reused here. Each get() is resolved just before its setter runs, so a provider that throws
    // leaves the later fields unset.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());

    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    }
}

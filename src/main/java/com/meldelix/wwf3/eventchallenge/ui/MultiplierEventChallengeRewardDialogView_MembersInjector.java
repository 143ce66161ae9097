/*
 * Dagger members injector for the reward dialog view. injectMembers resolves three providers and
 * writes the presenter and both lifecycle fields through the static injector methods of
 * BaseDialogView_MembersInjector. The component's inject, called from buildObjectGraph, reaches
 * this step. Every call resolves each provider again.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiplierEventChallengeRewardDialogView_MembersInjector
    implements MembersInjector<MultiplierEventChallengeRewardDialogView> {
  /**
   * The presenter's constructor takes this view type, and the module provides this same view, so
   * resolving the presenter here links it back to the dialog being injected.
   */
  private final Provider<MultiplierEventChallengeRewardDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public MultiplierEventChallengeRewardDialogView_MembersInjector(
      Provider<MultiplierEventChallengeRewardDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<MultiplierEventChallengeRewardDialogView> create(
      Provider<MultiplierEventChallengeRewardDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new MultiplierEventChallengeRewardDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(MultiplierEventChallengeRewardDialogView instance) {
    // Field writes go through the base class's injector, because mPresenter and the lifecycle
    // fields are declared on BaseDialogView, not on this subclass.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
  }
}

/*
 * Creates a CoopProfileBrowserPresenter from a CoopManager and a FragmentView. Both providers are
 * stored when the factory is built and queried only inside get(). Each get() therefore makes a new
 * presenter, whose collaborators are whatever the providers return at that moment.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.coop.domain.CoopManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopProfileBrowserPresenter_Factory implements Factory<CoopProfileBrowserPresenter> {
  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<FragmentView> fragmentViewProvider;

  public CoopProfileBrowserPresenter_Factory(Provider<CoopManager> coopManagerProvider,
      Provider<FragmentView> fragmentViewProvider) {
    this.coopManagerProvider = coopManagerProvider;
    this.fragmentViewProvider = fragmentViewProvider;
  }

  @Override
  public CoopProfileBrowserPresenter get() {
    // The CoopManager provider is read before the FragmentView provider, matching the presenter's
    // constructor order.
    return new CoopProfileBrowserPresenter(coopManagerProvider.get(), fragmentViewProvider.get());
  }

  /**
   * Static shortcut whose parameter order matches the constructor's.
   */
  public static Factory<CoopProfileBrowserPresenter> create(Provider<CoopManager> coopManagerProvider,
      Provider<FragmentView> fragmentViewProvider) {
    return new CoopProfileBrowserPresenter_Factory(coopManagerProvider, fragmentViewProvider);
  }
}

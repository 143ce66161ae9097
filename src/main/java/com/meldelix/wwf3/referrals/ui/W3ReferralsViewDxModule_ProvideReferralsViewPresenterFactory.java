/*
 * Wraps provideReferralsViewPresenter as a Dagger factory. Each get takes a W3ReferralsPresenter
 * from the presenter provider, passes it through the module, and returns it as
 * W2ReferralsViewPresenter, the type the fragment's presenter field is injected with.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory implements Factory<W2ReferralsViewPresenter> {
  private final W3ReferralsViewDxModule module;

  /**
   * Resolved on each get, before the module is called.
   */
  private final Provider<W3ReferralsPresenter> presenterProvider;

  public W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(W3ReferralsViewDxModule module, Provider<W3ReferralsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public W2ReferralsViewPresenter get() {
    // The module returns its argument unchanged, so this null check trips only if the presenter
    // provider itself yields null.
    return Preconditions.checkNotNull(module.provideReferralsViewPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsViewPresenter> create(W3ReferralsViewDxModule module, Provider<W3ReferralsPresenter> presenterProvider) {
    return new W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link W3ReferralsViewDxModule#provideReferralsViewPresenter(W3ReferralsPresenter)}.
   */
  public static W2ReferralsViewPresenter proxyProvideReferralsViewPresenter(W3ReferralsViewDxModule instance, W3ReferralsPresenter presenter) {
    return instance.provideReferralsViewPresenter(presenter);
  }
}

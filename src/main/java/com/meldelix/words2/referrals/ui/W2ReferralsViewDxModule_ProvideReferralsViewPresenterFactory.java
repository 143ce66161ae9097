/*
 * Supplies the referrals view presenter. get asks the presenter provider for a
 * W2ReferralsPresenter and passes it through the module, which returns it unchanged as the
 * interface type; a null result fails the Preconditions check. Whether the same presenter comes
 * back on repeated calls depends on the provider passed to create. The proxy method takes the
 * presenter as an argument, so it bypasses both the provider and the null check.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory
    implements Factory<W2ReferralsViewPresenter> {
  private final W2ReferralsViewDxModule module;

  private final Provider<W2ReferralsPresenter> presenterProvider;

  public W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(
      W2ReferralsViewDxModule module, Provider<W2ReferralsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public W2ReferralsViewPresenter get() {
    return Preconditions.checkNotNull(
        module.provideReferralsViewPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsViewPresenter> create(
      W2ReferralsViewDxModule module, Provider<W2ReferralsPresenter> presenterProvider) {
    return new W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(
        module, presenterProvider);
  }

  /** Proxies {@link W2ReferralsViewDxModule#provideReferralsViewPresenter(W2ReferralsPresenter)}. */
  public static W2ReferralsViewPresenter proxyProvideReferralsViewPresenter(
      W2ReferralsViewDxModule instance, W2ReferralsPresenter presenter) {
    return instance.provideReferralsViewPresenter(presenter);
  }
}

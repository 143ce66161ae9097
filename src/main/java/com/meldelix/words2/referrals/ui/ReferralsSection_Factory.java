/*
 * Builds a ReferralsSection from three providers, pulling a value from each on every get call. The
 * providers are held as given, and create is a static shortcut for the constructor.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsSection_Factory implements Factory<ReferralsSection> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider;

  private final Provider<ReferralsWidgetPresenter> presenterProvider;

  public ReferralsSection_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider,
      Provider<ReferralsWidgetPresenter> presenterProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReferralsSection get() {
    // Argument order must match the ReferralsSection constructor: manager, header presenter,
    // widget presenter. Whether each get yields new objects depends on how the providers
    // themselves are scoped.
    return new ReferralsSection(
        referralsManagerProvider.get(),
        headerPresenterProvider.get(),
        presenterProvider.get());
  }

  /**
   * Unlike the ClaimRewardItemPresenterFactory factory, this returns a new instance per call
   * because each one carries its own providers.
   */
  public static Factory<ReferralsSection> create(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider,
      Provider<ReferralsWidgetPresenter> presenterProvider) {
    return new ReferralsSection_Factory(referralsManagerProvider, headerPresenterProvider, presenterProvider);
  }
}

/*
 * Dagger factory that creates a new AdsSettingsSection on each get call, from four providers
 * stored at construction. The referral config and the referrals manager are read only inside the
 * section constructor. So their state at the moment get is called decides whether the
 * uninterrupted-play row is included. create is a static path to the same constructor.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection> {
  /**
   * The presenter that may or may not end up in the section, depending on the referral checks made
   * in the section constructor.
   */
  private final Provider<UninterruptedPlaySettingsPresenter>
      uninterruptedPlaySettingsPresenterProvider;

  private final Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider;

  /**
   * Its recipient-flow and sender-dialog state is read once, when the section is constructed.
   */
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  public AdsSettingsSection_Factory(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider) {
    this.uninterruptedPlaySettingsPresenterProvider = uninterruptedPlaySettingsPresenterProvider;
    this.removeAdsSettingsPresenterProvider = removeAdsSettingsPresenterProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.referralsEOSConfigProvider = referralsEOSConfigProvider;
  }

  @Override
  public AdsSettingsSection get() {
    // All four providers are resolved even when the optional row is left out. Argument order must
    // follow the section constructor.
    return new AdsSettingsSection(
        uninterruptedPlaySettingsPresenterProvider.get(),
        removeAdsSettingsPresenterProvider.get(),
        referralsManagerProvider.get(),
        referralsEOSConfigProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is resolved until get.
   */
  public static Factory<AdsSettingsSection> create(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider) {
    return new AdsSettingsSection_Factory(
        uninterruptedPlaySettingsPresenterProvider,
        removeAdsSettingsPresenterProvider,
        referralsManagerProvider,
        referralsEOSConfigProvider);
  }
}

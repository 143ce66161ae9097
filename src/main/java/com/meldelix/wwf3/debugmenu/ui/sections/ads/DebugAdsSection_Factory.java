/*
 * Dagger Factory for DebugAdsSection. It holds one Provider per button presenter and resolves all
 * three only when get() is called. The static helper builds a section from presenters the caller
 * already holds, which bypasses the providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAdsSection_Factory implements Factory<DebugAdsSection> {
  /**
   * One provider per constructor argument; each is used once per get() call.
   */
  private final Provider<DebugAdSlotNamePresenter> adSlotNamePresenterProvider;
  private final Provider<DebugShowHouseAdPresenter> houseAdPresenterProvider;
  private final Provider<DebugShowRewardedVideoPresenter> rewardedVideoPresenterProvider;

  public DebugAdsSection_Factory(Provider<DebugAdSlotNamePresenter> adSlotNamePresenterProvider, Provider<DebugShowHouseAdPresenter> houseAdPresenterProvider, Provider<DebugShowRewardedVideoPresenter> rewardedVideoPresenterProvider) {
    this.adSlotNamePresenterProvider = adSlotNamePresenterProvider;
    this.houseAdPresenterProvider = houseAdPresenterProvider;
    this.rewardedVideoPresenterProvider = rewardedVideoPresenterProvider;
  }

  @Override
  public DebugAdsSection get() {
    // The arguments are resolved in constructor order: slot name, house ad, then rewarded video. A
    // failure in any one provider stops the section from being built.
    return new DebugAdsSection(adSlotNamePresenterProvider.get(), houseAdPresenterProvider.get(), rewardedVideoPresenterProvider.get());
  }

  public static Factory<DebugAdsSection> create(Provider<DebugAdSlotNamePresenter> adSlotNamePresenterProvider, Provider<DebugShowHouseAdPresenter> houseAdPresenterProvider, Provider<DebugShowRewardedVideoPresenter> rewardedVideoPresenterProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new DebugAdsSection_Factory(adSlotNamePresenterProvider, houseAdPresenterProvider, rewardedVideoPresenterProvider);
  }

  /**
   * This can call the package-private constructor because it sits in the same package as
   * DebugAdsSection.
   */
  public static DebugAdsSection newDebugAdsSection(DebugAdSlotNamePresenter adSlotNamePresenter, DebugShowHouseAdPresenter houseAdPresenter, DebugShowRewardedVideoPresenter rewardedVideoPresenter) {
    return new DebugAdsSection(adSlotNamePresenter, houseAdPresenter, rewardedVideoPresenter);
  }
}

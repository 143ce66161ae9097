/*
 * Dagger Factory for DebugShowRewardedVideoPresenter. It resolves the WatchToEarnManager from a
 * Provider on each get(). A static method builds the presenter from a manager the caller already
 * holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowRewardedVideoPresenter_Factory implements Factory<DebugShowRewardedVideoPresenter> {
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  public DebugShowRewardedVideoPresenter_Factory(Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  @Override
  public DebugShowRewardedVideoPresenter get() {
    // Each get() constructs a new presenter; whether the manager is shared depends on the
    // provider's binding.
    return new DebugShowRewardedVideoPresenter(watchToEarnManagerProvider.get());
  }

  public static Factory<DebugShowRewardedVideoPresenter> create(Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new DebugShowRewardedVideoPresenter_Factory(watchToEarnManagerProvider);
  }

  /**
   * Direct construction without a provider. It works because this class shares a package with the
   * presenter's package-private constructor.
   */
  public static DebugShowRewardedVideoPresenter newDebugShowRewardedVideoPresenter(WatchToEarnManager watchToEarnManager) {
    return new DebugShowRewardedVideoPresenter(watchToEarnManager);
  }
}

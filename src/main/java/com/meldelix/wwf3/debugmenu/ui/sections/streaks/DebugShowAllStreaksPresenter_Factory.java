/*
 * A Dagger factory for DebugShowAllStreaksPresenter. get builds a presenter from whatever
 * StreaksDebugConfig the stored provider returns at that moment. create wraps a provider, and
 * newDebugShowAllStreaksPresenter skips providers and builds a presenter from a config passed in.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAllStreaksPresenter_Factory implements Factory<DebugShowAllStreaksPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugShowAllStreaksPresenter_Factory(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugShowAllStreaksPresenter get() {
    // A new presenter is created on each call; no instance is cached here.
    return new DebugShowAllStreaksPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugShowAllStreaksPresenter> create(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugShowAllStreaksPresenter_Factory(streaksDebugConfigProvider);
  }

  public static DebugShowAllStreaksPresenter newDebugShowAllStreaksPresenter(StreaksDebugConfig streaksDebugConfig) {
    return new DebugShowAllStreaksPresenter(streaksDebugConfig);
  }
}

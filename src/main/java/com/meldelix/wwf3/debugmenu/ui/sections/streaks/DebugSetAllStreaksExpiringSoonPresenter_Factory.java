/*
 * A Dagger factory for DebugSetAllStreaksExpiringSoonPresenter. create wraps a StreaksDebugConfig
 * provider, and get pulls a config from that provider on each call. The static
 * newDebugSetAllStreaksExpiringSoonPresenter builds a presenter straight from a config the caller
 * already has, with no provider involved.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetAllStreaksExpiringSoonPresenter_Factory implements Factory<DebugSetAllStreaksExpiringSoonPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugSetAllStreaksExpiringSoonPresenter_Factory(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugSetAllStreaksExpiringSoonPresenter get() {
    return new DebugSetAllStreaksExpiringSoonPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugSetAllStreaksExpiringSoonPresenter> create(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugSetAllStreaksExpiringSoonPresenter_Factory(streaksDebugConfigProvider);
  }

  public static DebugSetAllStreaksExpiringSoonPresenter newDebugSetAllStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
    // This uses the same constructor as get, so both paths give presenters set up the same way.
    return new DebugSetAllStreaksExpiringSoonPresenter(streaksDebugConfig);
  }
}

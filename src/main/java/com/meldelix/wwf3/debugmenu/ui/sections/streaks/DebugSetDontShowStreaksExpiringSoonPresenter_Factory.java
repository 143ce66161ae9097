/*
 * A Dagger factory for DebugSetDontShowStreaksExpiringSoonPresenter. It keeps one
 * StreaksDebugConfig provider and turns each get into a new presenter built around a freshly
 * provided config. Besides create, which wraps a provider, the static
 * newDebugSetDontShowStreaksExpiringSoonPresenter constructs a presenter directly from a config.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetDontShowStreaksExpiringSoonPresenter_Factory implements Factory<DebugSetDontShowStreaksExpiringSoonPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugSetDontShowStreaksExpiringSoonPresenter_Factory(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugSetDontShowStreaksExpiringSoonPresenter get() {
    // The provider is asked again on every get rather than once, so any scoping of the config is
    // left to the provider.
    return new DebugSetDontShowStreaksExpiringSoonPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugSetDontShowStreaksExpiringSoonPresenter> create(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugSetDontShowStreaksExpiringSoonPresenter_Factory(streaksDebugConfigProvider);
  }

  public static DebugSetDontShowStreaksExpiringSoonPresenter newDebugSetDontShowStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
    return new DebugSetDontShowStreaksExpiringSoonPresenter(streaksDebugConfig);
  }
}

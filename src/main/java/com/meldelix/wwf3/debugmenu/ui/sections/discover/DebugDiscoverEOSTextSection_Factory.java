/*
 * Dagger factory for DebugDiscoverEOSTextSection. Because it is in the same package, it can call
 * the package-private injected constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverEOSTextSection_Factory implements Factory<DebugDiscoverEOSTextSection> {
  private final Provider<DiscoverEOSConfig> configProvider;

  public DebugDiscoverEOSTextSection_Factory(Provider<DiscoverEOSConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DebugDiscoverEOSTextSection get() {
    // Each call takes a config from the provider and builds a new section, which reads the debug
    // variables at once.
    return new DebugDiscoverEOSTextSection(configProvider.get());
  }

  public static Factory<DebugDiscoverEOSTextSection> create(
      Provider<DiscoverEOSConfig> configProvider) {
    return new DebugDiscoverEOSTextSection_Factory(configProvider);
  }

  /**
   * Builds a section from a config already in hand and skips the provider.
   */
  public static DebugDiscoverEOSTextSection newDebugDiscoverEOSTextSection(
      DiscoverEOSConfig config) {
    return new DebugDiscoverEOSTextSection(config);
  }
}

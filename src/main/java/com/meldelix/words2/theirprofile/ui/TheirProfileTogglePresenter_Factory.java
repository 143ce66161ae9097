/*
 * Dagger factory that builds a new TheirProfileTogglePresenter on every get call, taking the
 * tracker from the provider at that moment rather than when the factory is created.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link TheirProfileTogglePresenter} instances.
 */
public final class TheirProfileTogglePresenter_Factory implements Factory<TheirProfileTogglePresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public TheirProfileTogglePresenter_Factory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public TheirProfileTogglePresenter get() {
    // The provider is asked on each call, so whether presenters share a tracker depends on how
    // that provider is scoped.
    return new TheirProfileTogglePresenter(trackHelperProvider.get());
  }

  /**
   * Creates a factory for {@link TheirProfileTogglePresenter} instances.
   */
  public static Factory<TheirProfileTogglePresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new TheirProfileTogglePresenter_Factory(trackHelperProvider);
  }
}

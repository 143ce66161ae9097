/*
 * Dagger Factory that builds a new EditProfilePasswordPresenter on every get, resolving the
 * tracking helper from its provider at that moment. create is the static way to obtain this
 * factory during wiring.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePasswordPresenter_Factory implements Factory<EditProfilePasswordPresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfilePasswordPresenter_Factory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfilePasswordPresenter get() {
    // No caching: each call yields a separate presenter with its own state for both entries.
    return new EditProfilePasswordPresenter(trackHelperProvider.get());
  }

  public static Factory<EditProfilePasswordPresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new EditProfilePasswordPresenter_Factory(trackHelperProvider);
  }
}

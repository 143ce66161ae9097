/*
 * Dagger factory for EditProfileCountryPresenter: it keeps three providers and, on each get(),
 * builds a new presenter from the navigator, track helper and exception logger they currently
 * supply.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileCountryPresenter_Factory implements Factory<EditProfileCountryPresenter> {
  private final Provider<EditProfileSelectorNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileCountryPresenter_Factory(
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileCountryPresenter get() {
    // Argument order follows the presenter's injected constructor: navigator, track helper,
    // exception logger.
    return new EditProfileCountryPresenter(
        navigatorProvider.get(), trackHelperProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static creator used in place of calling the constructor; it adds no caching.
   */
  public static Factory<EditProfileCountryPresenter> create(
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileCountryPresenter_Factory(
        navigatorProvider, trackHelperProvider, exceptionLoggerProvider);
  }
}

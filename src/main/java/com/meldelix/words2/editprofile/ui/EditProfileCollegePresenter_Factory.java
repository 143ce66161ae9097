/*
 * Builds EditProfileCollegePresenter instances for Dagger by pulling one dependency from each of
 * four providers and passing them to the presenter's constructor. The providers are fixed at
 * construction, and each get() call asks every provider again, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileCollegePresenter_Factory implements Factory<EditProfileCollegePresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<EditProfileDialogNavigator> navigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileCollegePresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> appProvider,
      Provider<EditProfileDialogNavigator> navigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.appProvider = appProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileCollegePresenter get() {
    // Argument order must match the presenter constructor: track helper, application, navigator,
    // exception logger; reordering here would pass the wrong type.
    return new EditProfileCollegePresenter(
        trackHelperProvider.get(), appProvider.get(), navigatorProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers in a new factory, with no caching.
   */
  public static Factory<EditProfileCollegePresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> appProvider,
      Provider<EditProfileDialogNavigator> navigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileCollegePresenter_Factory(
        trackHelperProvider, appProvider, navigatorProvider, exceptionLoggerProvider);
  }
}

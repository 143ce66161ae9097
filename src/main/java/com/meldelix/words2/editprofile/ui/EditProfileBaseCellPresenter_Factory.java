/*
 * Dagger factory that builds a new EditProfileBaseCellPresenter on each get, taking the track
 * helper and exception logger from their providers at that moment. Presenters built this way have
 * no profile field yet, so setProfileField must be called before they are used. create is a static
 * shorthand for the constructor.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileBaseCellPresenter_Factory implements Factory<EditProfileBaseCellPresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileBaseCellPresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileBaseCellPresenter get() {
    return new EditProfileBaseCellPresenter(
        trackHelperProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileBaseCellPresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileBaseCellPresenter_Factory(trackHelperProvider, exceptionLoggerProvider);
  }
}

/*
 * Dagger factory for the username-and-picture presenter. It holds one provider per constructor
 * dependency. On each get() it pulls a value from all eight providers, in the order of the
 * constructor's parameters, and builds a new presenter. Nothing is cached here, so every get()
 * call returns a separate presenter.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileUsernamePicturePresenter_Factory implements Factory<EditProfileUsernamePicturePresenter> {
  /**
   * Providers are stored unresolved; no dependency is fetched until get() runs.
   */
  private final Provider<EditProfileImageNavigator> imageNavigatorProvider;

  private final Provider<EditProfileSelectorNavigator> selectorNavigatorProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public EditProfileUsernamePicturePresenter_Factory(
      Provider<EditProfileImageNavigator> imageNavigatorProvider,
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.imageNavigatorProvider = imageNavigatorProvider;
    this.selectorNavigatorProvider = selectorNavigatorProvider;
    this.appProvider = appProvider;
    this.userCenterProvider = userCenterProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public EditProfileUsernamePicturePresenter get() {
    // Argument order must match the presenter's @Inject constructor: the two navigators, app, user
    // center, image loader, exception logger, track helper and Facebook manager.
    return new EditProfileUsernamePicturePresenter(imageNavigatorProvider.get(), selectorNavigatorProvider.get(), appProvider.get(), userCenterProvider.get(), imageLoaderManagerProvider.get(), exceptionLoggerProvider.get(), trackHelperProvider.get(), facebookManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with these providers.
   */
  public static Factory<EditProfileUsernamePicturePresenter> create(
      Provider<EditProfileImageNavigator> imageNavigatorProvider,
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new EditProfileUsernamePicturePresenter_Factory(imageNavigatorProvider, selectorNavigatorProvider, appProvider, userCenterProvider, imageLoaderManagerProvider, exceptionLoggerProvider, trackHelperProvider, facebookManagerProvider);
  }
}

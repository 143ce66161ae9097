/*
 * Creates a new EditProfileGenderPresenter on each get(), taking the selector navigator and the
 * tracking helper from their providers at that call.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileGenderPresenter_Factory implements Factory<EditProfileGenderPresenter> {
  private final Provider<EditProfileSelectorNavigator> navigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfileGenderPresenter_Factory(Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfileGenderPresenter get() {
    // Arguments follow the presenter constructor's order: selector navigator first, then tracking
    // helper.
    return new EditProfileGenderPresenter(navigatorProvider.get(), trackHelperProvider.get());
  }

  public static Factory<EditProfileGenderPresenter> create(
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // Static shortcut that has the same effect as calling the constructor with the two providers.
    return new EditProfileGenderPresenter_Factory(navigatorProvider, trackHelperProvider);
  }
}

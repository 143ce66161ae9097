/*
 * Creates a new EditProfileEntryPresenter on each get(), taking the navigator and the tracking
 * helper from their providers at that call.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileEntryPresenter_Factory implements Factory<EditProfileEntryPresenter> {
  private final Provider<EditProfileNavigator> navigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfileEntryPresenter_Factory(Provider<EditProfileNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfileEntryPresenter get() {
    // Arguments follow the presenter constructor's order: navigator first, then tracking helper.
    return new EditProfileEntryPresenter(navigatorProvider.get(), trackHelperProvider.get());
  }

  public static Factory<EditProfileEntryPresenter> create(
      Provider<EditProfileNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // Static shortcut that has the same effect as calling the constructor with the two providers.
    return new EditProfileEntryPresenter_Factory(navigatorProvider, trackHelperProvider);
  }
}

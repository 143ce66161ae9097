/*
 * Dagger factory for TheirProfileHeaderPresenter. It keeps the two providers it is given, and each
 * get() asks both providers for a value and builds a new presenter from them. create() returns a
 * new factory on every call.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirProfileHeaderPresenter_Factory implements Factory<TheirProfileHeaderPresenter> {
  private final Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public TheirProfileHeaderPresenter_Factory(
      Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public TheirProfileHeaderPresenter get() {
    // Whether navigator and tracker instances are shared across presenters depends on what the
    // providers return. The presenter itself is new each time.
    return new TheirProfileHeaderPresenter(navigatorProvider.get(), trackHelperProvider.get());
  }

  public static Factory<TheirProfileHeaderPresenter> create(
      Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new TheirProfileHeaderPresenter_Factory(navigatorProvider, trackHelperProvider);
  }
}

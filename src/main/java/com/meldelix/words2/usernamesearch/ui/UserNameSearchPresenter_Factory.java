/*
 * Dagger Factory that builds a UserNameSearchPresenter from two providers on each get().
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNameSearchPresenter_Factory implements Factory<UserNameSearchPresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<CreateGameSearchUserNameNavigator> navigatorProvider;

  public UserNameSearchPresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {  
    this.trackHelperProvider = trackHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserNameSearchPresenter get() {  
    // Each call asks both providers again and builds a new presenter; whether the helper and
    // navigator are shared is up to those providers.
    return new UserNameSearchPresenter(trackHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<UserNameSearchPresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    // Static shortcut for the constructor, taking the same two providers in the same order.
    return new UserNameSearchPresenter_Factory(trackHelperProvider, navigatorProvider);
  }
}

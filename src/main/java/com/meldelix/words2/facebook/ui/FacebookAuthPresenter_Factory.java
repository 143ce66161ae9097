/*
 * Builds FacebookAuthPresenter instances for Dagger. The constructor stores one Provider per
 * presenter constructor parameter. Each get() call asks every provider for a value and returns a
 * new presenter, so nothing is cached at this level. create is a static shortcut to the same
 * constructor.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.SetFacebookLoggedOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAuthPresenter_Factory implements Factory<FacebookAuthPresenter> {
  private final Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider;
  private final Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider;
  private final Provider<FacebookManager> facebookManagerProvider;

  public FacebookAuthPresenter_Factory(
      Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.setFacebookLoggedOutUseCaseProvider = setFacebookLoggedOutUseCaseProvider;
    this.facebookLoginDialogNavigatorProvider = facebookLoginDialogNavigatorProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FacebookAuthPresenter get() {
    // Arguments follow the presenter's constructor order: logout use case, login navigator, then
    // manager. Every provider is queried on each call, so the providers decide whether these
    // dependencies are shared between presenters.
    return new FacebookAuthPresenter(
        setFacebookLoggedOutUseCaseProvider.get(),
        facebookLoginDialogNavigatorProvider.get(),
        facebookManagerProvider.get());
  }

  public static Factory<FacebookAuthPresenter> create(
      Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FacebookAuthPresenter_Factory(
        setFacebookLoggedOutUseCaseProvider,
        facebookLoginDialogNavigatorProvider,
        facebookManagerProvider);
  }
}

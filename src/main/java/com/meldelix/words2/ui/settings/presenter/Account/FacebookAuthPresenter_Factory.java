/*
 * Builds FacebookAuthPresenter instances for Dagger. The static create method stores a members
 * injector plus providers for the logout use case and the login dialog navigator. Each get() pulls
 * one of each from the providers, constructs the presenter, and applies the members injector to it
 * before returning. The factory keeps no per-call state, so it can be asked for any number of
 * presenters.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator;
import com.meldelix.words2.facebook.domain.SetFacebookLoggedOutUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacebookAuthPresenter_Factory implements Factory<FacebookAuthPresenter> {
  private final MembersInjector<FacebookAuthPresenter> membersInjector;

  private final Provider<SetFacebookLoggedOutUseCase> setLoggedOutUseCaseProvider;

  private final Provider<FacebookLoginDialogNavigator> loginDialogNavigatorProvider;

  public FacebookAuthPresenter_Factory(
      MembersInjector<FacebookAuthPresenter> membersInjector,
      Provider<SetFacebookLoggedOutUseCase> setLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> loginDialogNavigatorProvider) {
    // Checked only when Java assertions are enabled; with them off, a null argument is stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert setLoggedOutUseCaseProvider != null;
    this.setLoggedOutUseCaseProvider = setLoggedOutUseCaseProvider;
    assert loginDialogNavigatorProvider != null;
    this.loginDialogNavigatorProvider = loginDialogNavigatorProvider;
  }

  @Override
  public FacebookAuthPresenter get() {
    // Members are injected after construction, so anything set that way is not yet available
    // inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FacebookAuthPresenter(
            setLoggedOutUseCaseProvider.get(), loginDialogNavigatorProvider.get()));
  }

  public static Factory<FacebookAuthPresenter> create(
      MembersInjector<FacebookAuthPresenter> membersInjector,
      Provider<SetFacebookLoggedOutUseCase> setLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> loginDialogNavigatorProvider) {
    return new FacebookAuthPresenter_Factory(
        membersInjector, setLoggedOutUseCaseProvider, loginDialogNavigatorProvider);
  }
}

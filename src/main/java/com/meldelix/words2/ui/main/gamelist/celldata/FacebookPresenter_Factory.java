/*
 * Dagger factory that builds a FacebookPresenter from one provided interactor, then applies member
 * injection to it before returning it; every get() creates a new presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacebookPresenter_Factory implements Factory<FacebookPresenter> {
  private final MembersInjector<FacebookPresenter> membersInjector;
  private final Provider<FacebookPresenter.Interactor> interactorProvider;

  public FacebookPresenter_Factory(
      MembersInjector<FacebookPresenter> membersInjector,
      Provider<FacebookPresenter.Interactor> interactorProvider) {
    // This null check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public final FacebookPresenter get() {
    // The constructor reads the inherited context to load its strings, so that context is used
    // before the injector runs.
    return MembersInjectors.injectMembers(
        membersInjector, new FacebookPresenter(interactorProvider.get()));
  }

  public static Factory<FacebookPresenter> create(
      MembersInjector<FacebookPresenter> membersInjector,
      Provider<FacebookPresenter.Interactor> interactorProvider) {
    return new FacebookPresenter_Factory(membersInjector, interactorProvider);
  }
}

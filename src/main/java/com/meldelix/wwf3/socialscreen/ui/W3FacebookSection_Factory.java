/*
 * Lets Dagger create W3FacebookSection objects from two providers, one for the FacebookManager and
 * one for the FacebookAuthPresenter. Each get call asks both providers again and builds a new
 * section, so whether sections share these objects depends on what the providers return. create
 * only wraps the two providers in a new factory without calling them.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FacebookSection_Factory implements Factory<W3FacebookSection> {
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  public W3FacebookSection_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
  }

  @Override
  public W3FacebookSection get() {
    return new W3FacebookSection(facebookManagerProvider.get(), facebookAuthPresenterProvider.get());
  }

  public static Factory<W3FacebookSection> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider) {
    return new W3FacebookSection_Factory(facebookManagerProvider, facebookAuthPresenterProvider);
  }
}

/*
 * Dagger members injector for W3FTUEActivity: each injectMembers call takes a FacebookManager from
 * the provider and writes it into the activity's facebookManager field.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FTUEActivity_MembersInjector implements MembersInjector<W3FTUEActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public W3FTUEActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<W3FTUEActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3FTUEActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(W3FTUEActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Static so a component can set the field directly; it works only from this package because
   * facebookManager is package-private.
   */
  public static void injectMFacebookManager(
      W3FTUEActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}

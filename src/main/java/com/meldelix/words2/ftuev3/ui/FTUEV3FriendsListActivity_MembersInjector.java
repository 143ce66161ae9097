/*
 * Supplies a FacebookManager to an FTUEV3FriendsListActivity. The constructor keeps a Provider,
 * and each injectMembers call asks it for an instance and writes that instance into the activity's
 * facebookManager field through the static helper.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTUEV3FriendsListActivity_MembersInjector implements MembersInjector<FTUEV3FriendsListActivity> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public FTUEV3FriendsListActivity_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  @Override
  public void injectMembers(FTUEV3FriendsListActivity instance) {
    // A new get() runs on every injection, so the activity receives whatever instance the provider
    // hands out at that moment.
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  public static MembersInjector<FTUEV3FriendsListActivity> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new FTUEV3FriendsListActivity_MembersInjector(mFacebookManagerProvider);
  }

  /**
   * Static, so a caller that already holds a FacebookManager can set the field without building an
   * injector; the value is written as given, with no null check.
   */
  public static void injectMFacebookManager(FTUEV3FriendsListActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}

/*
 * Dagger members injector that sets W2FriendsListActivity's package-visible facebookManager field,
 * taking a new value from the provider on each injectMembers call. The static
 * injectMFacebookManager does only the assignment, so it can be called with a value already in
 * hand. create only stores the provider.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2FriendsListActivity_MembersInjector
    implements MembersInjector<W2FriendsListActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public W2FriendsListActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<W2FriendsListActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new W2FriendsListActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(W2FriendsListActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(W2FriendsListActivity instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}

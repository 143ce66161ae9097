/*
 * Dagger factory that builds a new friends-list navigator on every get(), taking the activity from
 * its provider at that moment; create() only wraps the provider.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FriendsListNavigator_Factory implements Factory<W3FriendsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3FriendsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W3FriendsListNavigator get() {
    return new W3FriendsListNavigator(activityProvider.get());
  }

  public static Factory<W3FriendsListNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new W3FriendsListNavigator_Factory(activityProvider);
  }
}

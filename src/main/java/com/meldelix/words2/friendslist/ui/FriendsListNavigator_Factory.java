/*
 * Dagger factory that builds a new FriendsListNavigator on each get call, taking the activity from
 * its provider at that moment. The navigator is therefore bound to whichever activity the provider
 * returns at that time. create only wraps the provider and builds nothing.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListNavigator_Factory implements Factory<FriendsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public FriendsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendsListNavigator get() {
    return new FriendsListNavigator(activityProvider.get());
  }

  public static Factory<FriendsListNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new FriendsListNavigator_Factory(activityProvider);
  }
}

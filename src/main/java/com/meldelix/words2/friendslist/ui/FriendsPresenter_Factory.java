/*
 * Dagger factory for FriendsPresenter: each get call pulls a navigator and an event bus from their
 * providers and constructs a new presenter. That presenter registers itself on the bus in its
 * constructor, so each call adds one more FRIEND_DATA_UPDATED listener. create only stores the
 * providers.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  private final Provider<FriendsListNavigator> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public FriendsPresenter_Factory(
      Provider<FriendsListNavigator> navigatorProvider, Provider<EventBus> eventBusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FriendsPresenter get() {
    return new FriendsPresenter(navigatorProvider.get(), eventBusProvider.get());
  }

  public static Factory<FriendsPresenter> create(
      Provider<FriendsListNavigator> navigatorProvider, Provider<EventBus> eventBusProvider) {
    return new FriendsPresenter_Factory(navigatorProvider, eventBusProvider);
  }
}

/*
 * Dagger factory that builds a FriendsPresenter from a friends-list navigator and an event bus,
 * then runs member injection on it; each get() makes a new presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.friendslist.ui.FriendsListNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  private final MembersInjector<FriendsPresenter> membersInjector;
  private final Provider<FriendsListNavigator> friendsListNavigatorProvider;
  private final Provider<EventBus> eventBusProvider;
  
  public FriendsPresenter_Factory(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsListNavigator> friendsListNavigatorProvider,
      Provider<EventBus> eventBusProvider) {  
    // These null checks happen only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendsListNavigatorProvider != null;
    this.friendsListNavigatorProvider = friendsListNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final FriendsPresenter get() {
    // The constructor registers the presenter on the bus, so it is already subscribed to
    // friend-data events before member injection runs.
    return MembersInjectors.injectMembers(
        membersInjector, new FriendsPresenter(friendsListNavigatorProvider.get(), eventBusProvider.get()));
  }

  public static Factory<FriendsPresenter> create(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsListNavigator> friendsListNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // Static creator that forwards to the constructor.
    return new FriendsPresenter_Factory(membersInjector, friendsListNavigatorProvider, eventBusProvider);
  }
}

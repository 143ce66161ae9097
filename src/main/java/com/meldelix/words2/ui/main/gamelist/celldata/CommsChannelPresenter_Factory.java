/*
 * Builds a CommsChannelPresenter for Dagger. get() pulls a manager and a navigator from their
 * providers, passes them to the constructor, then hands the new object to the members injector to
 * fill any injected fields. Each get() call constructs a fresh presenter, and create() is the
 * static entry point that wires the three dependencies together.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.navigators.CommsChannelNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommsChannelPresenter_Factory implements Factory<CommsChannelPresenter> {
  private final MembersInjector<CommsChannelPresenter> membersInjector;
  private final Provider<CommsChannelManager> commsChannelManagerProvider;
  private final Provider<CommsChannelNavigator> commsChannelNavigatorProvider;

  public CommsChannelPresenter_Factory(
      MembersInjector<CommsChannelPresenter> membersInjector,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigator> commsChannelNavigatorProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commsChannelManagerProvider != null;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
    assert commsChannelNavigatorProvider != null;
    this.commsChannelNavigatorProvider = commsChannelNavigatorProvider;
  }

  @Override
  public final CommsChannelPresenter get() {
    // Construction happens before member injection, so the presenter's constructor cannot rely on
    // any field the injector sets.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommsChannelPresenter(
            commsChannelManagerProvider.get(), commsChannelNavigatorProvider.get()));
  }

  public static Factory<CommsChannelPresenter> create(
      MembersInjector<CommsChannelPresenter> membersInjector,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigator> commsChannelNavigatorProvider) {
    return new CommsChannelPresenter_Factory(
        membersInjector, commsChannelManagerProvider, commsChannelNavigatorProvider);
  }
}
